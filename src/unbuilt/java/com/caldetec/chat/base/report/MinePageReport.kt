/*
 * Logs events for the page named by MinePageReport through ReportTracker.logEvent, each bundle
 * holding an "action" value and, when given, a "language" value.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object MinePageReport {

    fun track(eventName: String, action: String, language: String? = null) {
        val bundle = Bundle().apply {
            putString("action", action)
            // language defaults to null and only a null omits the key, so
            // track(Event.CLICK_LANGUAGE, "tap", "en") sends action and language while calls
            // without a language send action alone.
            language?.let { putString("language", it) }
        }
        ReportTracker.logEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_mine_page_show"
        const val CLICK_ACCOUNT = "ud_mine_page_click_account"
        const val CLICK_SIGN = "ud_mine_page_click_sign"
        const val CLICK_NOTIFICATION = "ud_mine_page_click_notification"
        const val CLICK_LANGUAGE = "ud_mine_page_click_language"
        const val CLICK_TERMS = "ud_mine_page_click_terms"
        const val CLICK_POLICY = "ud_mine_page_click_policy"
        const val CLICK_CONTACT = "ud_mine_page_click_contact"
        const val CLICK_RATE = "ud_mine_page_click_rate"
    }
}
