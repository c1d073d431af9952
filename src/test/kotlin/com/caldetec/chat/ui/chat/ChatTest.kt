/*
 * Drives ChatViewModel directly, with no fragment, under Robolectric against the server from
 * StandInServerRule, and checks three things: what reaches the server, what appears in
 * messageList, and what ChatRepository stores. Each test builds its own ChatViewModel and sends
 * through the send helper, which makes the fragment's two calls in the fragment's order. It then
 * polls with waitFor, which advances the paused main looper so posted delays such as the typing
 * effect actually run. Stored rows are read back with runBlocking and filtered by the view model's
 * conversationId, so rows of other conversations are never counted.
 */
package com.caldetec.chat.ui.chat

import android.os.Looper
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.viewmodel.ChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The assistant's chat through ChatViewModel as ChatFragment drives it, against the API stand-in:
 * a typed message is stored, sent to /v2/chat and its answer typed into the list and stored; a
 * voice message is uploaded and turned into text; suggestions follow an answer and one can be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElonChatApplication::class)
class ChatTest {

    /**
     * The rule supplies the server for each test; the getter below re-reads it on every use.
     */
    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /** Runs the main looper (and its delays) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 20-second wall-clock limit: check throws with the message, so a wait that never holds
        // fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor moves the looper's clock 50 ms and runs the messages due in that window; the
            // short real sleep gives network and database threads time between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** What ChatFragment.sendMessage does once the input is not empty. */
    private fun ChatViewModel.send(content: String, isVoice: Boolean = false) {
        // The user's row goes into messageList before the request starts, as in the fragment.
        addUserMessage(content, isVoice)
        sendMessage(content, isVoice)
    }

    /**
     * Counts answers in state "success" rather than checking the last row, so answered(2) stays
     * false until a second answer is done, even though the first one already succeeded.
     */
    private fun ChatViewModel.answered(n: Int) =
        messageList.count { it.from == "gpt_rob" && it.state == "success" } >= n

    @Test
    fun typedMessageIsAnsweredAsItArrivesAndStored() {
        val vm = ChatViewModel()
        vm.send("tell me about tides")

        val partial = ArrayList<String>()
        waitFor("the answer") {
            // Each poll records the latest answer's first item text, so partial collects snapshots
            // of the answer while it grows.
            vm.messageList.lastOrNull { it.from == "gpt_rob" }?.let { partial.add(it.messageItems[0].content) }
            vm.answered(1)
        }

        // single also fails if more than one /v2/chat call was made.
        val chat = server.calls().single { it.path.endsWith("/v2/chat") }
        assertEquals("tell me about tides", chat.params.get("content").asString)
        assertEquals(vm.conversationId, chat.params.get("conversation_id").asString)
        val answer = vm.messageList.last { it.from == "gpt_rob" }.messageItems[0].content
        // The server's last reply for this conversation must equal the typed text, so the typing
        // ends on the full answer.
        assertEquals(server.conversation(vm.conversationId).last(), answer)
        // The answer grew in the list before it was complete (the typing effect).
        assertTrue(partial.distinct().toString(), partial.any { it.isNotEmpty() && it.length < answer.length && answer.startsWith(it) })
        assertTrue(!vm.isTyping && !vm.isRequesting)

        // A local function so each poll re-queries; storing can finish after the answer is shown.
        fun stored() = runBlocking { ChatRepository.getInstance().messages("") }.filter { it.conversationId == vm.conversationId }
        waitFor("both messages stored") { stored().size == 2 }
        val stored = stored()
        assertEquals(listOf("user", "gpt_rob"), stored.map { it.type })
        assertEquals(answer, stored[1].items[0].content)
        // The stored answer keeps the question it answered.
        assertEquals("tell me about tides", stored[1].question)
    }

    @Test
    fun voiceMessageIsUploadedAndTurnedIntoText() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "video_1.mp4")
        // The /v2/chat content checked below is expected to equal this file's text.
        file.writeText("how far is the moon")
        val vm = ChatViewModel()
        vm.send(file.path, isVoice = true)

        waitFor("the answer to the recognised text") { vm.answered(1) }

        // Joined as "METHOD path" so each voice step can be matched: asking for an upload URL, the
        // PUT of the .mp4, then speech_to_text.
        val paths = server.calls().map { it.method + " " + it.path }
        assertTrue(paths.toString(), paths.any { it.endsWith("/gcs/speech/upload/url") })
        assertTrue(paths.toString(), paths.any { it.startsWith("PUT /upload/speech/") && it.endsWith(".mp4") })
        assertTrue(paths.toString(), paths.any { it.endsWith("/chat/speech_to_text") })
        assertEquals("how far is the moon", server.calls().single { it.path.endsWith("/v2/chat") }.params.get("content").asString)
        // The user's row keeps the recording for playback.
        val user = vm.messageList.first { it.from == "user" }.messageItems[0]
        assertEquals("record" to file.path, user.type to user.content)
    }

    @Test
    fun suggestionsFollowAnAnswerAndOneCanBeSent() {
        val vm = ChatViewModel()
        vm.send("explain photosynthesis briefly")
        waitFor("the suggestions") { vm.messageList.any { it.from == "gpt_answer_suggest" } }

        // single also fails if there is more than one suggestion row.
        val suggested = vm.messageList.single { it.from == "gpt_answer_suggest" }.messageItems.map { it.content }
        assertTrue(suggested.isNotEmpty())
        assertEquals(vm.suggestions, suggested)
        // The suggest request carries the original question as its content.
        assertTrue(server.calls().any { it.path.endsWith("/chat/suggest") && it.params.get("content").asString == "explain photosynthesis briefly" })

        // Sending a suggestion takes the same path as typed text; answered(2) counts both answers.
        vm.send(suggested[0])
        waitFor("the second answer") { vm.answered(2) }
        assertEquals(suggested[0], server.calls().filter { it.path.endsWith("/v2/chat") }.last().params.get("content").asString)
    }

    @Test
    fun failedAnswerCanBeRegenerated() {
        val vm = ChatViewModel()
        // With the server down, the request fails. The wait also needs a non-zero id on the user
        // row, so the question has been written before the removal and the resend below.
        server.shutdown()
        vm.send("are you there")
        waitFor("the failure") { vm.messageList.any { it.from == "gpt_rob" && it.state.startsWith("fail") } && vm.messageList.first { it.from == "user" }.id != 0L }
        // The failed row keeps its question in answerOfInput, which regenerate sends again.
        assertEquals("are you there", vm.messageList.last().answerOfInput)
        assertTrue(!vm.isRequesting)

        vm.removeFailedAnswer()
        assertTrue(vm.messageList.none { it.from == "user" || it.from == "gpt_rob" })

        // Asked again (what the row's regenerate does), the question is stored once.
        vm.send("are you there")
        fun stored() = runBlocking { ChatRepository.getInstance().messages("") }.filter { it.conversationId == vm.conversationId }
        // With the server still down, only the question can be stored, and it must be stored
        // exactly once, not once per send.
        waitFor("the question stored once") { vm.messageList.single { it.from == "user" }.id != 0L && stored().size == 1 }
        assertEquals("user" to "are you there", stored()[0].type to stored()[0].items[0].content)
    }
    @Test
    fun storedChatComesBackOnEnteringTheChat() {
        val first = ChatViewModel()
        // enterRoleChat reads stored history for the current role, which the second view model
        // below depends on.
        first.enterRoleChat()
        first.send("remember the tides")
        waitFor("the answer") { first.answered(1) }
        fun stored() = runBlocking { ChatRepository.getInstance().messages(first.role.roleId) }.filter { it.conversationId == first.conversationId }
        waitFor("both messages stored") { stored().size == 2 }

        val next = ChatViewModel()
        next.enterRoleChat()
        waitFor("the history") { next.messageList.any { it.conversationId == first.conversationId } }

        val old = next.messageList.filter { it.conversationId == first.conversationId }
        assertEquals(listOf("user", "gpt_rob"), old.map { it.from })
        assertEquals("remember the tides", old[0].messageItems[0].content)
        assertEquals(first.messageList.last { it.from == "gpt_rob" }.messageItems[0].content, old[1].messageItems[0].content)
        // After the history, the list ends with a fresh conversation marker and its model row.
        assertEquals(listOf("new_conversation", "model_select"), next.messageList.takeLast(2).map { it.from })
    }
    @Test
    fun chosenModelIsKeptAndShownInTheList() {
        val vm = ChatViewModel()
        assertEquals("GPT-3.5", vm.model)
        vm.selectModel("GPT-4")
        assertEquals("GPT-4", vm.model)
        // Choosing a model appends a model_info row that names it.
        val row = vm.messageList.last()
        assertEquals("model_info" to "GPT-4", row.from to row.messageItems[0].content)
    }
}
