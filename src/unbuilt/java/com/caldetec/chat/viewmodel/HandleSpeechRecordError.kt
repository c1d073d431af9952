package com.caldetec.chat.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 处理语音识别错误。
 */
internal suspend fun ChatViewModel.handleSpeechRecordError(scope: CoroutineScope, e: Throwable, isRecord: Boolean, content: String) {
    // Errors that arrive after the scope is cancelled are dropped silently.
    if (scope.isActive) {
        onRecordAnswerError(isRecord, e, content)
    }
}
