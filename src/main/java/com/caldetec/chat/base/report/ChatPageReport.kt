/*
 * Logs chat-page events to Firebase through AnalyticsReporter, each with an "action" value and
 * optional "content" and "entrance" values, while the Event constants supply the event names.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object ChatPageReport {
    fun track(eventName: String, action: String, content: String? = null, entrance: String? = null) {
        val bundle = Bundle().apply {
            putString("action", action)
            // Only a null skips the key, so a blank string is still sent; e.g. track(Event.SHOW,
            // "open") yields a bundle holding only action=open.
            content?.let { putString("content", it) }
            entrance?.let { putString("entrance", it) }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_chat_page_show"
        const val INPUT_CONTENT = "ud_chat_page_input_content"
        const val CLICK_VIP = "ud_chat_page_click_vip"
        const val CLICK_IMG = "ud_chat_page_click_img"
        const val CLICK_RECOMMEND = "ud_chat_page_click_recommend"
        const val CLICK_INSPIRATION = "ud_chat_page_click_inspiration"
        const val CLICK_SETTING = "ud_chat_page_click_setting"
        const val CLICK_CLEAN = "ud_chat_page_click_clean"
        const val CLICK_BACK = "ud_chat_page_click_back"
        const val RECV_IMG = "ud_chat_page_recv_img"
        const val RECV_MSG = "ud_chat_page_recv_msg"
    }
}
