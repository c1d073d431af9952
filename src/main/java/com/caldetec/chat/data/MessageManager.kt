package com.caldetec.chat.data

import com.caldetec.chat.data.remote.ChatRemoteSource
import com.caldetec.chat.data.request.ConversationRecordParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Messages the role says without being asked (a prologue): they are recorded in the server's
 * conversation (/chat/user/conversation/record) so later answers follow on from them.
 */
object MessageManager {

    interface StreamCallback {
        /**
         * Called once the messages are recorded, or recording failed (after onError); allMessages
         * is the messages joined by new lines.
         */
        fun onEnd(allMessages: String, roleId: String?, cid: String?)

        fun onError(e: Throwable) {}
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    fun sendMessage(conversationId: String, messages: ArrayList<String>, callback: StreamCallback) {
        scope.launch {
            ChatRemoteSource.getInstance()
                .submitPlaceholder(ConversationRecordParams(conversationId, messages))
                .catch { callback.onError(it) }
                .collect()
            callback.onEnd(messages.joinToString("\n"), null, conversationId)
        }
    }

    /**
     * The same, for a caller that only needs to know when it is done (onFinish gets the messages
     * joined by new lines).
     */
    fun sendMessage(conversationId: String, messages: ArrayList<String>, onFinish: (String) -> Unit) {
        sendMessage(conversationId, messages, object : StreamCallback {
            override fun onEnd(allMessages: String, roleId: String?, cid: String?) = onFinish(allMessages)
        })
    }

    /**
     * Sign-in is not rebuilt (there is no sign-in screen to prompt for), so there is nothing to show.
     */
    fun showLoginPrompt() {
    }
}
