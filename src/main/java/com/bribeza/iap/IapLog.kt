package com.bribeza.iap

import android.util.Log

/**
 * Log switch of the in-app purchase module; the app turns it on at start.
 */
object IapLog {

    private const val TAG = IapNetConfig.MODULE_NAME

    @Volatile
    private var enabled: Boolean = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    fun d(message: String) {
        if (enabled) {
            Log.d(TAG, message)
        }
    }
}
