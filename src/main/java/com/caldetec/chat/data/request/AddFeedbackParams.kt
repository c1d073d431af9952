/*
 * Gson-mapped feedback request pairing a conversation id with its messages under snake_case JSON
 * keys.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: MutableList<AddFeedbackMessage> = mutableListOf(),
)
