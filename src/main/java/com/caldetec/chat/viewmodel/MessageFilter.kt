package com.caldetec.chat.viewmodel

/**
 * Tests ConversationViewModel applies to its messages. A reply that failed or never started
 * ("fail" status, "wait" or "retry_response" rows) is not finished; the retry row is the one a
 * new question replaces.
 */
object MessageFilter {

    fun isWaitingReply(message: Message): Boolean = message.type == "retry_response"

    fun isFinished(message: Message): Boolean =
        message.status != "fail" && message.type != "wait" && message.type != "retry_response"
}
