package com.caldetec.chat.fcm

import com.bribeza.log.YoloLog

/**
 * Debug log of the push code.
 */
internal fun String.print() {
    YoloLog.d("FCM", this)
}
