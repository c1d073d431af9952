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
}
