/*
 * Gson body pairing conversation_id with a list of message strings, both defaulting to empty.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class ConversationRecordParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: List<String> = arrayListOf(),
)
