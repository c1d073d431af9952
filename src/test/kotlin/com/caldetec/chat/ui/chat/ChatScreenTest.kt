package com.caldetec.chat.ui.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.ui.dialog.ChooseModelDialog
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.databinding.DialogChooseModelBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The assistant's chat screen as the main screen hosts it (RoleChatFragment on HomeActivity's chat
 * tab), against the API stand-in: a typed message is sent and the stand-in's answer shows in the
 * list; the model chooser refuses GPT-4 until the user is VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElonChatApplication::class)
class ChatScreenTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    @After
    fun tearDown() {
        VipInfoManager.instance.setVip(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its delays, such as the answer's typing) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun openChatTab(): RoleChatFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("the chat tab") { (home.currentFragment() as? RoleChatFragment)?.view != null }
        return home.currentFragment() as RoleChatFragment
    }

    /** The text of the answer row at this position of the chat list. */
    private fun RecyclerView.answerText(position: Int): String {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        val inner = row.findViewById<RecyclerView>(R.id.rv_gpt_chat_item)
        inner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        inner.layout(0, 0, 1000, 2000)
        return (inner.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString()
    }

    @Test
    fun typedMessageIsAnsweredInTheList() {
        val chat = openChatTab()

        chat.binding.etContent.setText("tell me about tides")
        chat.binding.ivMessageSend.performClick()
        // Earlier chats stored in the database come back above this one; the answer is this conversation's.
        val answered = { m: ChatMessageInfo -> m.from == "gpt_rob" && m.state == "success" && m.conversationId == chat.viewModel.conversationId }
        waitFor("the answer") { chat.viewModel.messageList.any(answered) }

        assertEquals("tell me about tides", server.calls().last { it.path.endsWith("/v2/chat") }.params.get("content").asString)
        assertEquals("", chat.binding.etContent.text.toString())
        val answer = server.conversation(chat.viewModel.conversationId).last()
        assertTrue(answer.isNotEmpty())
        val row = chat.viewModel.messageList.indexOfLast(answered)
        assertEquals(answer, chat.binding.rvChat.answerText(row))
    }

    @Test
    fun gpt4IsRefusedWithoutVip() {
        val chat = openChatTab()
        // What the model row of the list does when tapped.
        chat.chatAdapter.onModelSelect()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.childFragmentManager.fragments.filterIsInstance<ChooseModelDialog>().single()
        val binding = DialogChooseModelBinding.bind(dialog.requireView())

        binding.gpt4Button.performClick()
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertEquals("GPT-3.5", chat.viewModel.model)

        VipInfoManager.instance.setVip(true)
        shadowOf(Looper.getMainLooper()).idle()
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("GPT-4", chat.viewModel.model)
        assertTrue(!dialog.isAdded)
    }
}
