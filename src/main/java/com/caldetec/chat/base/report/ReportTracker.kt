package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Page reporters by page. HISTORY sends "ud_history_info" with the action code (10 shown,
 * 20 conversation opened, 30 rename, 40 delete, 50 new chat, 90 back) and the entrance the
 * history page was opened from.
 */
object ReportTracker {

    object HISTORY {
        fun report(historyAction: Int, entrance: String) {
            val bundle = Bundle().apply {
                putInt("history_action", historyAction)
                putString("entrance", entrance)
            }
            AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), AnalyticsReporter.HISTORY_INFO, bundle)
        }
    }
}
