package com.caldetec.chat.viewmodel

/**
 * 处理GPT回答错误。
 */
internal suspend fun ChatViewModel.handleGptRecordError(e: Throwable, isRecord: Boolean, content: String) {
    // No scope check here, unlike handleSpeechRecordError, so errors always reach
    // onRecordAnswerError.
    onRecordAnswerError(isRecord, e, content)
}
