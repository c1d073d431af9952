package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Sends "ud_chat_info" events of the assistant's chat: what was done (chat_action, e.g. 23 a
 * message sent, 32 a suggestion tapped, 64 the suggestion dialog, 70 a session reset, 71 a model
 * change) on which page (the role), with the send result and the input type where there is one.
 */
object ChatInfoReport {
    fun report(chatAction: Int, pageId: String, chatResult: Int = 0, inputType: String = "") {
        val bundle = Bundle().apply {
            putInt("chat_action", chatAction)
            putString("page_id", pageId)
            putInt("chat_result", chatResult)
            // An empty input type is left out, like the other optional keys of these reports.
            if (inputType.isNotEmpty()) putString("input_type", inputType)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), AnalyticsReporter.CHAT_INFO, bundle)
    }
}
