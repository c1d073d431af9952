/*
 * Drives ChatRepository and MessageHelper against the server held by a JUnit rule, under
 * Robolectric with BaseApplication as the app. The first test reads the role list from the
 * chatRoles flow and checks the path of the last request. The second expects the getSpeechToText
 * flow to throw a ResponseErrorException that carries the answer code. The third sends a message,
 * opens a stream and waits on a latch for it to end, then compares the streamed text with the
 * listener's reply and with the rows stored for the conversation. Each test runs in runBlocking,
 * so flows are collected on the test thread with first().
 */
package com.caldetec.chat.data

import com.bribeza.base.app.BaseApplication
import com.bribeza.repository.http.model.common.ResponseErrorException
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.help.MessageHelper
import com.caldetec.chat.viewmodel.ChatRequest
import com.caldetec.chat.viewmodel.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Repositories against the API stand-in, reached through the app's host setting: a call mapped to
 * the app's response class, a non-zero answer code reaching the caller as an error, and a streamed
 * role answer stored with its question.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RepositoryTest {

    @get:Rule
    val standIn = StandInServerRule()

    /**
     * This is a getter, not a stored value, so each read goes through the rule to the server of
     * the current test.
     */
    private val server get() = standIn.server

    @Test
    fun rolesAreMappedToTheAppsClasses() = runBlocking {
        // first() takes one emission and then cancels the flow, and chatList is indexed directly,
        // so an empty list throws here.
        val roles = ChatRepository.getInstance().chatRoles().first().chatList

        assertEquals("r_gardener", roles[0].roleId)
        assertEquals("Mira", roles[0].roleName)
        // last() takes the most recent request, which ties the roles to the role-list path and not
        // to an earlier call.
        assertEquals("/chat/role/list", server.calls().last().path)
    }

    @Test
    fun errorCodeReachesCallerAsError() = runBlocking {
        // Nothing was uploaded at this view_url: the stand-in answers code 404.
        val params = SpeechToTextParams().apply { viewUrl = server.url() + "files/none.m4a" }
        // fail() runs only when first() returns. It throws an AssertionError, which the
        // ResponseErrorException catch does not swallow.
        try {
            ChatRepository.getInstance().getSpeechToText(params).first()
            fail("expected an error")
        } catch (e: ResponseErrorException) {
            // state() holds the answer code, so 404 shows that the server's code is passed on
            // unchanged.
            assertEquals(404, e.state())
        }
    }

    @Test
    fun streamedAnswerIsStoredWithItsQuestion() = runBlocking {
        // The database is one per process, so this test uses a conversation id of its own.
        val repository = ChatRepository.getInstance()
        // The conversation gets its own id here, so the c-stream filter below picks only this
        // test's rows.
        repository.createConversation(title = "", roleId = "r_gardener", id = "c-stream")
        val role = RoleItem().apply { roleId = "r_gardener" }
        val streamed = StringBuilder()
        // Either the end callback or the error callback counts the latch down, so a failed stream
        // also ends the wait and the content assertions then fail.
        val ended = CountDownLatch(1)
        // The listener writes this on its own thread. Reading it after await is ordered by the
        // latch.
        var replies: List<Message> = emptyList()

        // sendMessage comes before startStream, and timeout = 30 is passed by name to ChatRequest.
        MessageHelper.sendMessage(role, "hello green world", "c-stream", ChatRequest("hello green world", "c-stream", "r_gardener", timeout = 30))
        MessageHelper.startStream("r_gardener", object : MessageHelper.Listener {
            override fun onStartReceive() {}
            override fun onStreamReceive(streamMessage: String) { streamed.append(streamMessage) }
            override fun onStreamEnd(conversationId: String) {}
            override fun onMessageReceived(message: String, conversationId: String) {}
            override fun onReceivedError(conversationId: String) { ended.countDown() }
            override fun onReceivedEnd(conversationId: String, messages: List<Message>) {
                replies = messages
                ended.countDown()
            }
            override fun onPhotoReceived(photo: List<String>, conversationId: String) {}
        })

        // await returns false after 20 s with no count-down, so the test fails here instead of
        // hanging.
        assertTrue(ended.await(20, TimeUnit.SECONDS))
        // The first argument is the failure message, so a mismatch prints the whole streamed text.
        // "hello green world" split on spaces gives the 3 words.
        assertTrue(streamed.toString(), streamed.startsWith("Mira: You wrote 3 words"))
        // single() also checks that the end callback delivered exactly one message.
        assertEquals(streamed.toString(), replies.single().items[0].content)
        val stored = repository.messages("r_gardener").filter { it.conversationId == "c-stream" }
        // The order matters: the question row comes before the answer row.
        assertEquals(listOf("user", "server"), stored.map { it.type })
        assertEquals(listOf<ChatItem>(ChatItem("text", "hello green world")), stored[0].items)
        assertEquals(streamed.toString(), stored[1].items[0].content)
        // take(1) compares only the first entry the server recorded for the conversation.
        assertEquals(listOf("hello green world"), server.conversation("c-stream").take(1))
    }
}
