package com.caldetec.chat.viewmodel

import model.ChatMessage
import com.caldetec.chat.data.repository.ChatRepository

suspend fun insertMessage(message: ChatMessage){
    // The id returned by saveMessage replaces message.id, so read the id only after this returns.
    ChatRepository.getInstance().saveMessage(message).also {
        message.id=it
    }
}
