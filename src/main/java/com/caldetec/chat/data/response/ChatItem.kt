/*
 * One chat entry with a type defaulting to text and its content; questions has no SerializedName,
 * so Gson matches it by its field name.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatItem(
    @SerializedName("type")
    var type: String = "text",
    @SerializedName("content")
    var content: String = "",
    var questions: List<RoleItem.Qas> = arrayListOf()
) : Serializable
