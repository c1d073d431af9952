package com.caldetec.chat.help

import android.content.Context

/**
 * The helper AppBootstrap sets up first on application start. Nothing in the tree tells what it set
 * up (no class of this name survives and nothing reads what it would keep), so the call does
 * nothing.
 */
object StartupHelper {

    /** Does nothing (see the class comment). */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
    }
}
