/*
 * Logs rate-popup events for showing, the rate click and the later click to Firebase, with the
 * user's choice carried as a single "action" bundle value.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object RatePopupReport {
    /**
     * Only logFirebaseEvent is called; unlike GeneralReport, this event never goes to
     * AnalyticsReporter.logAppsFlyerEvent.
     */
    fun track(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_rate_popup_show"
        const val CLICK_RATE = "ud_rate_popup_click_rate"
        const val CLICK_LATER = "ud_rate_popup_click_later"
    }
}
