package com.caldetec.chat.help

import android.content.Context
import android.content.Intent
import com.caldetec.chat.page.FeedbackActivity

/**
 * Help: the support conversation (questions, answers and messages to support).
 */
object HelpCenter {

    fun createHelpIntent(context: Context): Intent = Intent(context, FeedbackActivity::class.java)

    fun open(context: Context) {
        context.startActivity(createHelpIntent(context))
    }
}
