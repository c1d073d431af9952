package com.caldetec.chat.ad

/**
 * Called when a full-screen ad the app showed is closed.
 */
fun interface AdCloseListener {
    fun onAdClose(adType: String?, sceneId: String?, pos: String?)
}
