package com.caldetec.chat.data

import com.caldetec.chat.data.remote.ChatRemoteSource
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.ConversationRecordParams
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import com.caldetec.chat.viewmodel.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Messages the role says without being asked (a prologue, a pushed line): they are recorded in the
 * server's conversation (/chat/user/conversation/record) so later answers follow on from them.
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
     * Messages the role says in a pushed line, by role id: they go into the role's current
     * conversation (the one its newest stored message belongs to, a new one if it has none),
     * stored as the role's messages and recorded on the server; onFinish gets the messages joined
     * by new lines.
     */
    fun sendMessage(roleId: String, messages: ArrayList<String>, onFinish: (String) -> Unit) {
        scope.launch {
            val repository = ChatRepository.getInstance()
            val conversationId = repository.messages(roleId).lastOrNull()?.conversationId
                ?: ChatIdGenerator.newId().also { repository.createConversation("", roleId, it) }
            messages.forEach {
                repository.insertMsg(Message(0, conversationId, arrayListOf(ChatItem("text", it)), "success", "server"))
            }
            sendMessage(conversationId, messages, object : StreamCallback {
                override fun onEnd(allMessages: String, roleId: String?, cid: String?) = onFinish(allMessages)
            })
        }
    }

    /**
     * Sign-in is not rebuilt (there is no sign-in screen to prompt for), so there is nothing to show.
     */
    fun showLoginPrompt() {
    }
}
