package com.caldetec.chat.ui.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.app.ApiHosts
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.bot.R
import com.caldetec.chat.stub.ApiStandInServer
import com.caldetec.chat.ui.dialog.ChooseModelDialog
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.databinding.DialogChooseModelBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private val server = ApiStandInServer()

    @Before
    fun setUp() {
        System.setProperty(ApiHosts.HOST_PROPERTY, server.start())
    }

    @After
    fun tearDown() {
        VipInfoManager.instance.setVip(false)
        shadowOf(Looper.getMainLooper()).idle()
        server.shutdown()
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

        // The database lives as long as the process: only rows after the question count.
        val before = chat.viewModel.messageList.size
        chat.binding.etContent.setText("tell me about tides")
        chat.binding.ivMessageSend.performClick()
        waitFor("the answer") { chat.viewModel.messageList.drop(before).any { it.from == "gpt_rob" && it.state == "success" } }

        assertEquals("tell me about tides", server.calls().last { it.path.endsWith("/v2/chat") }.params.get("content").asString)
        assertEquals("", chat.binding.etContent.text.toString())
        val answer = server.conversation(chat.viewModel.conversationId).last()
        assertTrue(answer.isNotEmpty())
        val row = chat.viewModel.messageList.indexOfLast { it.from == "gpt_rob" }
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
