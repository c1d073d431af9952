/*
 * Gson body with a conversation_id and a Long last_ts that defaults to zero.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class FeedbackListParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("last_ts")
    var lastTs: Long = 0
)
