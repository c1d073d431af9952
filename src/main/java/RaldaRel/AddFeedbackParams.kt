/*
 * Gson body pairing a conversation ID with a mutable list of feedback messages; both default to
 * empty.
 */
package RaldaRel

import com.caldetec.chat.data.request.AddFeedbackMessage
import com.google.gson.annotations.SerializedName

data class AddFeedbackParams(
    // 会话ID
    @SerializedName("conversation_id") var conversationId: String = "",
    @SerializedName("messages") val messages: MutableList<AddFeedbackMessage> = mutableListOf()
)
