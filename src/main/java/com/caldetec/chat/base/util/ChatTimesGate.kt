package com.caldetec.chat.base.util

/**
 * The check AppBootstrap makes before starting ChatTimesManager on cold and hot start. Nothing in
 * the tree tells what it checked (no class of this name survives), so it answers false and the
 * start is skipped: ChatTimesManager keeps its daily count by itself.
 */
object ChatTimesGate {

    /** Always false (see the class comment). */
    fun shouldStart(): Boolean = false
}
