/*
 * Gson maps the JSON "items" array into chatList, which starts as an empty list.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatResponse(
    @SerializedName("items")
    var chatList: ArrayList<ChatItem> = ArrayList(),
) : Serializable
