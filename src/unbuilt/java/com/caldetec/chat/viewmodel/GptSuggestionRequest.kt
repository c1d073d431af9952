package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.ChatRequest
import kotlinx.coroutines.flow.catch

/** Requests a GPT suggestion for the conversation and collects the result into the view model. */
internal suspend fun ChatViewModel.requestGptSuggestion(conversationId: String, content: String, roleId: String) {
    // Upstream failures end the flow silently; exceptions thrown by the collector itself are not
    // caught by this operator.
    ChatRepository.getInstance()
        .sendFeedback(ChatRequest(conversationId, content, roleId))
        .catch { }
        .collect(SuggestionCollector(this))
}
