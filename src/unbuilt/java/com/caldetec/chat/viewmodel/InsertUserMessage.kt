package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.entity.ChatMessage
import com.caldetec.chat.data.repository.ChatRepository

suspend fun insertUserMessage(messageInfo: ChatMessage) {
    val messageId = ChatRepository.FormsIterateEnumeration().DoOnlineAllocated(messageInfo)
    // Writes the repository-returned id back onto the caller's message object.
    messageInfo.id = messageId
}
