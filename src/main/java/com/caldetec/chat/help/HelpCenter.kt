package com.caldetec.chat.help

import android.content.Context
import android.content.Intent
import com.caldetec.chat.page.FeedbackActivity

/**
 * Help: the support conversation (questions, answers and messages to support).
 */
object HelpCenter {

    fun open(context: Context) {
        context.startActivity(Intent(context, FeedbackActivity::class.java))
    }
}
