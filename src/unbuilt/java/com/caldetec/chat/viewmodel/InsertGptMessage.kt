package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.entity.ChatMessage
import com.caldetec.chat.data.repository.ChatRepository

private suspend fun insertGptMessage(chatMessageInfo: ChatMessage) {
    // Unlike insertUserMessage, the id returned by the repository is dropped.
    ChatRepository.FormsIterateEnumeration().DoOnlineAllocated(chatMessageInfo)
}
