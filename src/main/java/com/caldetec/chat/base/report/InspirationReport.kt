package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Inspiration and creator events: the inspiration's name and the action code (10 open from the
 * list, 20 creator shown, 21 word count picker, 23 generate, 24 result, 25 failure, 26 copy,
 * 30 creator closed), with the error message on failures.
 */
object InspirationReport {

    fun track(inspirationName: String, action: Int, errorMsg: String? = null) {
        val bundle = Bundle().apply {
            putString("inspiration_name", inspirationName)
            putInt("inspiration_action", action)
            if (errorMsg != null) {
                putString("error_msg", errorMsg)
            }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "ud_inspiration_info", bundle)
    }
}
