/*
 * Logs chat-list events with one "action" value, sending them through ReportTracker.logEvent
 * instead of AnalyticsReporter; the Event constants name the chat-list events it expects.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object ChatListReport {
    fun track(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        ReportTracker.logEvent(BaseApplication.getContext(), eventName, bundle)
    }

    object Event {
        const val SHOW = "ud_chat_list_show"
        const val TOP_CHAT = "ud_chat_list_top_chat"
        const val DEL_CHAT = "ud_chat_list_del_chat"
        const val CLICK_LIST = "ud_chat_list_click_list"
        const val CLICK_RECOMMEND = "ud_chat_list_click_recommend"
    }
}
