/*
 * Acts as a launch trampoline that routes an incoming intent and then finishes itself. When the
 * application is ready, a "pushchatview" action with a known role sends the extra's message and
 * then opens that role's chat. Any other case opens the home screen. When the application is not
 * ready, it tries to open a help intent instead.
 */
package com.caldetec.chat.fcm

import android.os.Bundle
import com.caldetec.chat.data.MessageManager
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.help.HelpIntentHelper
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.main.HomeActivity
import com.telsavio.telsavio.activity.BaseActivity

class EmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ElonChatApplication.isReady()) {
            // Each extra becomes an empty string when the bundle or the key is missing.
            val roleId = intent.extras?.getString("roleid", "") ?: ""
            val message = intent.extras?.getString("message", "") ?: ""
            val action = intent.extras?.getString("action", "") ?: ""
            if (action == "pushchatview") {
                val role = UserRoleListManager.findRole(roleId)
                if (role == null) {
                    HomeActivity.start(this)
                } else {
                    // The chat screen is opened only from the onFinish callback and is posted to
                    // the UI thread.
                    MessageManager.sendMessage(roleId, arrayListOf(message), onFinish = { chatMessage ->
                        runOnUiThread {
                            ConversationChatActivity.start(this@EmptyActivity, role, entrance = "Push")
                        }
                    })
                }
            } else {
                HomeActivity.start(this)
            }
        } else {
            // runCatching swallows any exception thrown while building or starting the help
            // intent, so finish() below is still reached.
            runCatching {
                // This return leaves only runCatching, so finish() still runs when no
                // help intent exists.
                val intent = HelpIntentHelper.createHelpIntent(this) ?: return@runCatching
                startActivity(intent)
            }
        }
        // finish() runs on every branch, so this activity never stays on the back stack.
        finish()
    }
}
