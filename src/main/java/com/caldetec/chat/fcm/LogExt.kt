package com.caldetec.chat.fcm

import com.caldetec.chat.base.util.LogUtils

/**
 * Debug log of the push code.
 */
internal fun String.print() {
    LogUtils.d("FCM", this)
}
