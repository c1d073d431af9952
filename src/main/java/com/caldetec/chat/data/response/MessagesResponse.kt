/*
 * Maps string keys to SuggestMessage entries read by Gson from the messages key; empty by default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("messages")
    val messages: Map<String, SuggestMessage> = linkedMapOf()
) {
    override fun toString(): String {
        return "SuggestMessageResponse(messages=$messages)"
    }
}
