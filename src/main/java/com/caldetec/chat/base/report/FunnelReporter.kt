/*
 * Holds constant keys and event names for funnel callbacks; logCallback takes an event string and
 * an optional parameter string.
 */
package com.caldetec.chat.base.report

object FunnelReporter {
    /**
     * Key names for the callback payload, kept apart from the funnel event names below.
     */
    object CallbackKeys {
        const val ANALYTICS_ID = "YOUR_ANALYTICS_ID"
        const val FUNNEL = "funnel"
        const val CALLBACK_EVENT_NAME = "callback_event_name"
        const val CALLBACK_EVENT_PARAMS = "callback_event_params"
    }

    object FunnelEvents {
        const val OPEN_APP = "open_app"
        const val ENTER_INDEX_PAGE_SUCCESS = "enter_index_page_success"
        const val CLICK_SEND_SUCCESS = "click_send_success"
        const val RECEIVE_MSG_SUCCESS = "receive_msg_success"
    }

    fun logCallback(eventString: String, eventParams: String? = null) {
    }
}
