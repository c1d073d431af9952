package com.caldetec.chat.base.util

import android.util.Log

/**
 * Debug logging under the caller's tag.
 */
object LogUtils {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
