/*
 * Extension checks that classify a message by its contentState, messageType and imageAttemptAt;
 * they only read fields and change nothing.
 */
package com.caldetec.chat.data.entity

/**
 * 消息状态语义扩展
 */

/**
 * 检查消息是否处于失败状态
 */
fun FormsIterateEnumeration.isFailed(): Boolean {
    // Only these five strings count as failed; any other contentState returns false.
    return when (contentState) {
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
 * 核心规则：类型为 photo && contentState=empty && imageAttemptAt>0 && 当前时间-imageAttemptAt>=12h → 判定为旧的空图占位消息
 */
fun FormsIterateEnumeration.isStaleEmptyPhoto(): Boolean {
    if (messageType != "photo" || contentState != "empty") return false
    val attemptAt = imageAttemptAt
    // Without a positive attempt time the message is never judged stale.
    if (attemptAt <= 0) return false
    // 12 hours is 43,200,000 ms, so an attempt made 13 hours ago gives a larger difference and
    // returns true.
    return System.currentTimeMillis() - attemptAt >= 12L * 60 * 60 * 1000
}
