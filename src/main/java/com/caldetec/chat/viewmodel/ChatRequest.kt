package com.caldetec.chat.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Body of a role chat request (/chat/chat_stream). timeout is in seconds.
 */
data class ChatRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("role_id")
    val roleId: String,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("reply_again")
    val regenerate: Boolean? = null,
    @SerializedName("timeout")
    val timeout: Long = 0L
)
