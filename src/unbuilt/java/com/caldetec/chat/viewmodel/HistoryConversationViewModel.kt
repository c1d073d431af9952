package com.caldetec.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldetec.chat.data.entity.Conversation
import com.caldetec.chat.data.repository.ChatRepository
import kotlinx.coroutines.launch

class HistoryConversationViewModel : ViewModel() {

    /**
     * 用户历史对话记录
     */
    var conversations: ArrayList<Conversation> = arrayListOf()

    /**
     * The rename runs in viewModelScope, so it is cancelled if this ViewModel is cleared before it
     * finishes.
     */
    fun modifyConversationName(conversationId: String, newName: String) {
        viewModelScope.launch {
            ChatRepository.getInstance().renameConversation(conversationId,newName)
        }
    }
}
