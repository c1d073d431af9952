/*
 * Logs home-page events to Firebase only, each with an "action" value and a "role" value that is
 * included only when role is non-null.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object HomePageReport {
    fun track(eventName: String, action: String, role: String? = null) {
        val bundle = Bundle().apply {
            putString("action", action)
            role?.let { putString("role", it) }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_home_page_show"
        const val CLICK_CHAT = "ud_home_page_click_chat"
        const val CHANGE_CARD = "ud_home_page_change_card"
    }
}
