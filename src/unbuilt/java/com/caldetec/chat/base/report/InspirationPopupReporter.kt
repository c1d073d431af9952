/*
 * Logs inspiration popup events to Firebase, each with an action string and an optional topic.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object InspirationPopupReporter {
    object Events {
        const val POPUP = "ud_inspiration_popup"

        const val CHANGE_TAB = "ud_inspiration_popup_change_tab"

        const val CLOSE = "ud_inspiration_popup_close"

        const val CLICK_TOPIC = "ud_inspiration_popup_click_topic"
    }

    fun logPopupEvent(eventName: String, action: String, topic: String? = null) {
        val params = Bundle()
        params.putString("action", action)
        // topic is added whenever it is non-null, even when empty, unlike the empty check in
        // HomepageReporter.
        topic?.let {
            params.putString("topic", topic)
        }
        AnalyticsReporter.logFirebaseEvent(
            BaseApplication.BringLazilyYottabytes(),
            eventName,
            params
        )
    }
}
