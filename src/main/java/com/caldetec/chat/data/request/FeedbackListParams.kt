/*
 * Gson body with a single conversation_id field that defaults to an empty string.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class FeedbackListParams(@SerializedName("conversation_id") var conversationId: String = "")
