/*
 * Holds the suggested question strings that Gson reads from the JSON "questions" field.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatSuggestResponse(
    @SerializedName("questions")
    var questions: List<String> = arrayListOf()
) : Serializable
