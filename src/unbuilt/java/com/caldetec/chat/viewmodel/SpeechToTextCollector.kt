package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.response.SpeechToTextResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each recognized text to the view model, tagged with the caller's isRecord flag.
 */
internal class SpeechToTextCollector(
    private val scope: CoroutineScope,
    private val model: ChatViewModel,
    private val isRecord: Boolean,
) : FlowCollector<SpeechToTextResponse> {
    override suspend fun emit(value: SpeechToTextResponse) {
        // Results that arrive after cancellation are discarded.
        if (scope.isActive) {
            model.onSpeechRecognized(value.text, isRecord)
        }
    }
}
