package com.caldetec.chat.viewmodel

/**
 * The answer model a chat request asks for, and how long its answer may take.
 */
enum class ModelMode(val mode: String, val timeMillis: Long) {
    DEFAULT("GPT-3.5", 60_000L)
}
