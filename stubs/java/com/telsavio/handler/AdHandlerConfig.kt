package com.telsavio.handler

/**
 * Stand-in for the settings of the TelsaVio ad handlers: the one option the app sets is kept.
 */
object AdHandlerConfig {

    var debugEnabled: Boolean = false
        private set

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }
}
