/*
 * Marks assistant messages: true only when messageType equals exactly "assistant".
 */
package com.caldetec.chat.data.response

fun FeedbackMessage.isAssistantMessage(): Boolean = messageType == "assistant"
