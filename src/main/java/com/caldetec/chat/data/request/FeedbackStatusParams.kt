package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * 获取用户反馈协议
 */

data class FeedbackStatusParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    // 时间戳
    @SerializedName("last_ts")
    var lastTs: Long = 0
)
