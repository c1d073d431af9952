package com.caldetec.chat.util

import androidx.core.app.NotificationManagerCompat
import com.bribeza.base.app.BaseApplication

/**
 * Notification state of the app, as the main screen reads it for its notification tip.
 */
object NotificationUtil {

    /** Whether the user lets the app post notifications. */
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(BaseApplication.getContext()).areNotificationsEnabled()
}
