package com.caldetec.chat.viewmodel

/**
 * 忽略建议错误。
 */
internal suspend fun ignoreSuggestionError(e: Throwable) {}
