package com.caldetec.chat.viewmodel

import model.Conversation
import model.ChatMessage
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.ui.subscription.VipInfoManager

fun ConversationViewModel.insertNewImage(preview: String, conversation: Conversation) {
    val aiMessage = ChatMessage(
        conversationId = conversation.id,
        type = "photo",
        messages = arrayListOf(
            ChatItem(
                content = preview,
                type = "img"
            )
        )
    )
    aiMessage.timestamp = System.currentTimeMillis()
    // Non-VIP images start as "empty"; initConversation later turns such entries into "expire"
    // when they expire, or "success" for a VIP.
    aiMessage.status = if (VipInfoManager.getInstance().isVip()) {
        "success"
    } else {
        "empty"
    }
    addMessage(aiMessage)
    messages.add(aiMessage)
    loadingState.value = true
}
