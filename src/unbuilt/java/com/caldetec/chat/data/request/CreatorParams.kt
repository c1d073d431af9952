package com.caldetec.chat.data.request

import com.caldetec.chat.ui.chat.manager.ChatManager
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The conversationId default is read from ChatManager when each instance is built, not when it is
 * sent.
 */
data class CreatorParams(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("conversation_id")
    var conversationId: String = ChatManager.getConversationId(),
    @SerializedName("inspiration_name")
    var inspirationName: String? = null,
    @SerializedName("max_tokens")
    var maxTokens: Int? = null
) : Serializable
