/*
 * Gson body pairing a conversation_id with its messages, sent as a JSON array of strings.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class ConversationRecordParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: MutableList<String> = mutableListOf()
)
