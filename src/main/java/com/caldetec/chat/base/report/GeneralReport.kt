/*
 * Funnels many app actions into two fixed event names, "e_main_action" and "funnel", so the
 * specific action travels as a bundle parameter rather than as the event name. Each call builds
 * one bundle and sends it to both Firebase and AppsFlyer through AnalyticsReporter. The Event
 * constants are the usual values for those parameters.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object GeneralReport {
    fun trackAction(action: String, category: String? = "") {
        val bundle = Bundle().apply {
            putString("e_action", action)
            // isNullOrBlank drops null, empty and whitespace-only categories alike, so
            // trackAction("copy", " ") logs the same bundle as trackAction("copy"), holding only
            // e_action.
            if (category.isNullOrBlank().not()) {
                putString("e_category", category)
            }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "e_main_action", bundle)
        // The same bundle is passed to both reporters, so both receive identical parameters.
        AnalyticsReporter.logAppsFlyerEvent("e_main_action", bundle)
    }

    fun trackEvent(event: String, entrance: String? = "") {
        val bundle = Bundle().apply {
            putString("callback_event", event)
            // As in trackAction, a null or blank entrance leaves out callback_entrance, so only
            // callback_event is sent.
            if (entrance.isNullOrBlank().not()) {
                putString("callback_entrance", entrance)
            }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "funnel", bundle)
        AnalyticsReporter.logAppsFlyerEvent("funnel", bundle)
    }


    /**
     * Values for e_action or callback_event; neither method checks that a passed string is one of
     * these.
     */
    object Event {
        const val CLICK_VOICE_INPUT = "click_voice_input"
        const val CHANGE_ROLE = "change_role"
        const val TYPING = "typing"
        const val USE_TOOL = "use_tool"
        const val INTO_INSPIRATION = "into_inspiration"
        const val INTO_TOOL = "into_tool"
        const val GEN_INSPRIATION = "gen_inspriation"
        const val RECV_MSG = "recv_msg"
        const val RECV_START = "recv_start"

        const val COPY = "copy"
        const val SEND_MSG = "send_msg"
        const val SEND_VOICE = "send_voice"
        const val RECORD_VOICE = "record_voice"
        const val PLAY_VOICE = "play_voice"
        const val CLICK_SEND_SUCCESS = "click_send_success"
        const val RECEIVE_MSG_SUCCESS = "receive_msg_success"

        const val CHANGE_MODEL = "change_model"
        const val REACH_LIMIT = "reach_limit"
        const val CLICK_RECOMM = "click_recomm"

        const val ENTER_INDEX_PAGE_SUCCESS = "enter_index_page_success"

        const val CLICK_GUIDE_PAGE_1 = "click_guide_page_1"
        const val CLICK_GUIDE_PAGE_2 = "click_guide_page_2"
        const val CLICK_GUIDE_PAGE_3 = "click_guide_page_3"

        const val SHOW_DEFAULT_DIALOG = "show_default_dialog"
        const val CLICK_DEFAULT_BTN = "click_default_btn"
        const val PAID_DEFAULT_SUCCESS = "paid_default_success"
        const val NO_SUBSCRIBE = "no_subscribe"

        // 开屏导入页上报
        const val SHOW_GUIDE_PAGE_0 = "show_guide_page_0"
        const val OPEN_APP = "open_app"
        const val EXIT_POP_SHOW = "exit_pop_show"
        const val EXIT_POP_CLOSE = "exit_pop_close"
    }

}
