package com.caldetec.chat.data.request

import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The conversationId default is a new id, made when each instance is built, not when it is sent.
 */
data class CreatorParams(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("conversation_id")
    var conversationId: String = ChatIdGenerator.newId(),
    @SerializedName("inspiration_name")
    var inspirationName: String? = null,
    @SerializedName("max_tokens")
    var maxTokens: Int? = null
) : Serializable
