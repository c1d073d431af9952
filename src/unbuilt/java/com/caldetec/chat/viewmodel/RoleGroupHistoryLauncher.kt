package com.caldetec.chat.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Adds the current conversation's item to the chat messages on the main thread. */
internal class RoleGroupHistoryLauncher(private val viewModel: ChatViewModel) : () -> Unit {

    override fun invoke() {
        // Returns without launching when there is no current conversation.
        val conversation = with(viewModel) { currentConversation() } ?: return
        // Messages are only appended on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.messages.add(with(viewModel) { conversation.item.toChatItem() })
            viewModel.loadingState.value = true
        }
    }
}
