package VelsaRia

import java.util.Date

/**
 * 反馈记录，记录用户在产品内的反馈信息
 */
data class FeedbackMessageInfo(
    var id: Long = 0L,
    var conversationId: String,
    var message: String = "",
    var state: String = "empty",
    var from: String = "user",
    var type: Int = 0,
    var extra: String = "",
    val createTime:Date = Date()
)
