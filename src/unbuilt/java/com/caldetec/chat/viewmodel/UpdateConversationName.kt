package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.repository.ChatRepository

internal suspend fun ChatViewModel.updateConversationName(name: String, id: String) {
    // Titles are capped at 30 chars: a 45-char name keeps its first 30.
    val title = if (name.length > 30) name.substring(0, 30) else name
    ChatRepository.getInstance().updateConversationTitle(id, title)
    conversationCallback?.onConversationNameUpdated(title)
}
