package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.response.ChatSuggestResponse

import kotlinx.coroutines.flow.FlowCollector

internal class GetGptSuggestionCollector(private val model: ChatViewModel) : FlowCollector<ChatSuggestResponse> {
    override suspend fun emit(value: ChatSuggestResponse) {
        // Each response replaces the previous suggestions instead of appending to them.
        model.suggestions.clear()
        model.suggestions.addAll(value.questions)
    }
}
