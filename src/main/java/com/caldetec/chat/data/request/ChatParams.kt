/*
 * Request body for one chat message, serialized by Gson under snake_case keys.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only conversationId has no default, so every caller must pass it.
 */
data class ChatParams(
    @SerializedName("content") var content: String? = null,
    @SerializedName("conversation_id") var conversationId: String,
    @SerializedName("role_id") var roleId: String? = null,
    @SerializedName("tool_id") var toolId: String? = null,
    @SerializedName("model") var model: String? = null
)
