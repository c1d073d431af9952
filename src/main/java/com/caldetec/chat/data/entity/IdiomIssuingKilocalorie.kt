package com.caldetec.chat.data.entity

/**
 * 消息状态语义扩展
 */

/**
 * 检查消息是否处于失败状态
 */
fun ChatMessageInfo.isFailed(): Boolean {
    return when (state) {
        "fail",
        "fail_network",
        "fail_server_busy",
        "fail_server_error",
        "fail_interrupt_error" -> true
        else -> false
    }
}

/**
 * 检查照片消息是否为过期的空图占位消息
 *
 * 核心规则：类型为 photo && state=empty && photoCreateTime>0 && 当前时间-photoCreateTime>=12h → 判定为旧的空图占位消息
 */
fun ChatMessageInfo.isStaleEmptyPhoto(): Boolean {
    if (from != "photo" || state != "empty") return false
    val attemptAt = photoCreateTime
    // A zero or negative attempt time is never treated as stale.
    if (attemptAt <= 0) return false
    // 12 h = 12 × 60 × 60 × 1000 = 43,200,000 ms; exactly 12 h counts as stale.
    return System.currentTimeMillis() - attemptAt >= 12L * 60 * 60 * 1000
}
