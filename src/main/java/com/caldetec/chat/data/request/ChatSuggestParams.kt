/*
 * Gson request body whose three fields all default to null, so it can be built empty.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatSuggestParams(
    @SerializedName("conversation_id") var conversationId: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("role_id") var roleId: String? = null,
)
