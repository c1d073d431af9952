package VelsaRia

import java.util.Date

/**
 * 会话记录
 */
data class ChatConversation(
    var id: Long = 0L,
    val conversationId:String,
    var conversationName: String = "",
    val roleId: String = "" ,
    val createTime: Date = Date(),
    val updateTime: Date = Date(),
) {
}
