package com.caldetec.chat.help

import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.caldetec.chat.data.api.ChatStreamApi
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.viewmodel.ChatRequest
import com.caldetec.chat.viewmodel.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Streams a role's answers from /chat/chat_stream, one question per role at a time.
 *
 * sendMessage starts the request on a background thread and returns; startStream attaches a listener, which first gets
 * what has arrived so far, so a screen opened again while the role is still answering picks the
 * answer up where it is. stopStream only detaches the listener: the answer is still read to its
 * end and stored. Listener calls come on a background thread.
 */
object MessageHelper {

    interface Listener {
        fun onStartReceive()
        fun onStreamReceive(streamMessage: String)
        fun onStreamEnd(conversationId: String)
        fun onMessageReceived(message: String, conversationId: String)
        fun onReceivedError(conversationId: String)
        fun onReceivedEnd(conversationId: String, messages: List<Message>)
        fun onPhotoReceived(photo: List<String>, conversationId: String)
        /** The question is stored, with its answer, under this id. */
        fun onQuestionStored(id: Long) {}
    }

    private class Session(val question: String, val conversationId: String, val call: Call<ResponseBody>) {
        val text = StringBuilder()
        var started = false
        var listener: Listener? = null
        // Whether a listener was ever attached: an answer that ends before the first one comes is
        // kept for it.
        var attached = false
        var failed = false
        var reply: Message? = null
        var questionId = 0L
    }

    private val sessions = ConcurrentHashMap<String, Session>()

    private val scope = CoroutineScope(Dispatchers.IO)

    fun isReceiving(roleId: String): Boolean = sessions.containsKey(roleId)

    fun pendingQuestion(roleId: String): String? = sessions[roleId]?.question

    /**
     * Sends the question; the user message and the answer are stored together once the answer is
     * complete. A question sent while the role is still answering replaces the earlier one.
     */
    fun sendMessage(role: RoleItem, question: String, conversationId: String, request: ChatRequest) {
        val call = RetrofitManager
            .create(HttpConfig::class.java)
            .create(ChatStreamApi::class.java)
            .chatStream(RequestContent.of(request))
        if (request.timeout > 0) {
            call.timeout().timeout(request.timeout, TimeUnit.SECONDS)
        }
        val session = Session(question, conversationId, call)
        sessions.put(role.roleId, session)?.call?.cancel()
        scope.launch {
            try {
                val response = call.execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    fail(role.roleId, session)
                    return@launch
                }
                InputStreamReader(body.byteStream(), Charsets.UTF_8).use { reader ->
                    val buffer = CharArray(256)
                    while (true) {
                        val count = reader.read(buffer)
                        if (count < 0) break
                        receive(session, String(buffer, 0, count))
                    }
                }
            } catch (e: IOException) {
                fail(role.roleId, session)
                return@launch
            }
            finish(role.roleId, session)
        }
    }

    /**
     * Attaches the listener to the role's answer and hands it what has arrived so far.
     */
    fun startStream(roleId: String, listener: Listener) {
        val session = sessions[roleId] ?: return
        synchronized(session) {
            session.listener = listener
            session.attached = true
            if (session.started) {
                listener.onStartReceive()
                if (session.text.isNotEmpty()) listener.onStreamReceive(session.text.toString())
            }
            val reply = session.reply
            if (session.failed) {
                sessions.remove(roleId, session)
                listener.onReceivedError(session.conversationId)
            } else if (reply != null) {
                sessions.remove(roleId, session)
                end(listener, session, reply)
            }
        }
    }

    fun stopStream(roleId: String) {
        sessions[roleId]?.let { session -> synchronized(session) { session.listener = null } }
    }

    private fun receive(session: Session, chunk: String) {
        synchronized(session) {
            if (!session.started) {
                session.started = true
                session.listener?.onStartReceive()
            }
            session.text.append(chunk)
            session.listener?.onStreamReceive(chunk)
        }
    }

    private fun fail(roleId: String, session: Session) {
        val listener = synchronized(session) {
            session.failed = true
            if (session.attached) sessions.remove(roleId, session)
            session.listener
        }
        listener?.onReceivedError(session.conversationId)
    }

    private suspend fun finish(roleId: String, session: Session) {
        val answer = synchronized(session) { session.text.toString() }
        if (answer.isEmpty()) {
            fail(roleId, session)
            return
        }
        val cid = session.conversationId
        val question = Message(0, cid, arrayListOf(ChatItem("text", session.question)), "success", "user")
        val reply = Message(0, cid, arrayListOf(ChatItem("text", answer)), "success", "server", session.question)
        ChatRepository.getInstance().insertMsg(question)
        ChatRepository.getInstance().insertMsg(reply)
        val listener = synchronized(session) {
            session.questionId = question.id
            session.reply = reply
            if (session.attached) sessions.remove(roleId, session)
            session.listener
        }
        listener?.let { end(it, session, reply) }
    }

    private fun end(listener: Listener, session: Session, reply: Message) {
        val cid = session.conversationId
        listener.onQuestionStored(session.questionId)
        listener.onStreamEnd(cid)
        listener.onMessageReceived(reply.items.first().content, cid)
        listener.onReceivedEnd(cid, listOf(reply))
    }
}
