/*
 * Logs notification-popup events to Firebase only, each carrying a single "action" value in its
 * bundle, with the Event constants holding the names for show, allow and later.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object NotificationPopupReport {
    fun track(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_notification_popup_show"
        const val CLICK_ALLOW = "ud_notification_popup_click_allow"
        const val CLICK_LATER = "ud_notification_popup_click_later"
    }
}
