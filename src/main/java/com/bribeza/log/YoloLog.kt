package com.bribeza.log

import android.util.Log

/**
 * Logcat logger of the bribeza modules.
 */
object YoloLog {

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
