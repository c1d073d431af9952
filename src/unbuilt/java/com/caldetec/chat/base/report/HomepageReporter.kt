/*
 * Logs homepage actions to Firebase under HOMEPAGE_INFO, with an integer action code and an
 * optional chat_assistant string.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object HomepageReporter {

    object Codes {
        const val CODE_10 = 10

        const val CODE_20 = 20

        const val CODE_21 = 21

    }

    fun logHomeAction(homeAction: Int, chatAssistant: String? = "") {
        val params = Bundle()
        params.putInt("home_action", homeAction)
        // chat_assistant is sent only when non-null and non-empty, so the default empty string
        // omits it.
        chatAssistant?.takeIf { it.isNotEmpty() }?.let {
            params.putString("chat_assistant", chatAssistant)
        }
        AnalyticsReporter.logFirebaseEvent(
            BaseApplication.BringLazilyYottabytes(),
            AnalyticsReporter.HOMEPAGE_INFO,
            params
        )
    }
}
