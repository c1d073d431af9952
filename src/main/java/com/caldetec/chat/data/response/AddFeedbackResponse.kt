/*
 * Holds the assistant string from a JSON reply, which defaults to an empty string.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddFeedbackResponse(
    @SerializedName("assistant")
    var assistant: String = ""
) : Serializable
