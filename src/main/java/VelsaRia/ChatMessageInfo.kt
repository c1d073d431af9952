/*
 * Stores one chat message with its items, origin, state and timestamps; equality and hashing look
 * only at id, overriding the data-class defaults.
 */
package VelsaRia

import com.caldetec.chat.data.response.ChatItem
import java.util.Date

/**
 * 消息记录，两条消息以 id 判断是否相同
 */
data class ChatMessageInfo(
    var id: Long = 0L,
    var conversationId: String,
    var messageItems: ArrayList<ChatItem>,
    var state: String = "empty",
    var from: String = "user",
    var answerOfInput: String = "",
    val recordCreateTime: Date = Date(),
    var recordUpdateTime: Date = Date(),
    var photoCreateTime: Long = 0L,
    var messageId: String = "",
    var extra: String = ""
){
    /**
     * Fills messageId and extra with empty strings, for callers that pass every other field.
     */
    constructor(
        id: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String ,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long
    ):this(id,conversationId,messageItems, state, from, answerOfInput, recordCreateTime, recordUpdateTime, photoCreateTime, "", "") {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatMessageInfo
        // Content is ignored: two records with the same id are equal, including unsaved ones still
        // at the default id 0.
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes id alone to stay consistent with equals.
        return id.hashCode()
    }
}
