package com.caldetec.chat.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.response.ToolListItem
import com.caldetec.chat.ui.chat.code.CodeInfoActivity
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.ui.dialog.ChooseModelDialog
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.widgets.changerole.ChangeRoleAdapter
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
 * tab, and ToolsChatFragment in a tool's AIConversationActivity), against the API stand-in: a typed
 * message is sent with its role (or tool) and model and the stand-in's answer shows in the list; the
 * role switch picks another role; a code answer opens the code page; the model row's chooser
 * refuses GPT-4 until the user is VIP; out of free chats the answer row and the Get premium bar
 * lead to the paywall, and VIP sends the held message.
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

    /** The row at this position of the chat list, laid out. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The view of the answer item at this index of the answer row at this position. */
    private fun RecyclerView.answerItem(position: Int, index: Int = 0): View {
        val inner = row(position).findViewById<RecyclerView>(R.id.rv_gpt_chat_item)
        inner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        inner.layout(0, 0, 1000, 2000)
        return inner.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun RecyclerView.answerText(position: Int) = (answerItem(position) as TextView).text.toString()

    /** Sends the text from the chat's input and waits for this conversation's answer; its row. */
    private fun ChatFragment.sendAndWait(text: String): Int {
        binding.etContent.setText(text)
        binding.ivMessageSend.performClick()
        val answered = { m: ChatMessageInfo -> m.from == "gpt_rob" && m.state == "success" && m.conversationId == viewModel.conversationId }
        waitFor("the answer") { viewModel.messageList.any(answered) }
        return viewModel.messageList.indexOfLast(answered)
    }

    private fun lastChat() = server.calls().last { it.path.endsWith("/v2/chat") }.params

    @Test
    fun typedMessageIsAnsweredInTheList() {
        val chat = openChatTab()
        // The role chat answers in the role current when it started, named in the header.
        val role = chat.viewModel.role
        assertTrue(role.roleId.isNotEmpty())
        assertEquals(role.roleName, chat.binding.tvRoleName.text.toString())
        // An empty input sends nothing (no fixed hint stands in for a question).
        chat.binding.ivMessageSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.viewModel.messageList.none { it.from == "user" && it.conversationId == chat.viewModel.conversationId } && server.calls().none { it.path.endsWith("/v2/chat") })

        // Earlier chats stored in the database come back above this one; the answer is this conversation's.
        val row = chat.sendAndWait("tell me about tides")

        val sent = lastChat()
        assertEquals("tell me about tides", sent.get("content").asString)
        assertEquals(listOf(role.roleId, "GPT-3.5", null), listOf(sent.get("role_id").asString, sent.get("model").asString, sent.get("tool_id")))
        assertEquals("", chat.binding.etContent.text.toString())
        val answer = server.conversation(chat.viewModel.conversationId).last()
        assertTrue(answer.isNotEmpty())
        assertEquals(answer, chat.binding.rvChat.answerText(row))
    }

    @Test
    fun toolChatOpensAndSendsItsTool() {
        val tool = ToolListItem("Explain", "t_explain", "Explain a topic simply", "Explain in simple words:", "study")
        val intent = Intent().putExtra("conversation_type", "TOOLS").putExtra("data", tool)
        val activity = Robolectric.buildActivity(AIConversationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ToolsChatFragment>().single()
        assertEquals("Explain", chat.binding.tvRoleName.text.toString())

        val row = chat.sendAndWait("photosynthesis")
        val sent = lastChat()
        assertEquals("t_explain" to "photosynthesis", sent.get("tool_id").asString to sent.get("content").asString)
        // The question and its answer are on screen: the list fills the activity, the answer has a height.
        shadowOf(Looper.getMainLooper()).idle()
        val list = chat.binding.rvChat
        assertTrue(list.height > 0)
        val shown = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_gpt_chat_item).getChildAt(0) as TextView
        assertTrue(shown.height > 0)
        assertEquals(server.conversation(chat.viewModel.conversationId).last(), shown.text.toString())

        // Once removed from a screen that stays open, the chat no longer reacts to its layouts.
        val root = chat.binding.root
        chat.viewModel.bottomState = 3
        activity.supportFragmentManager.beginTransaction().remove(chat).commitNow()
        root.setPadding(0, 1, 0, 0)
        activity.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(1, root.paddingTop)
    }

    @Test
    fun roleSwitchPicksAnotherRole() {
        // A first start chats with the app's built-in role; it is among the served roles, so it stays.
        ChatRoleManager.currentRoleId = ChatRoleManager.defaultRoleId
        val chat = openChatTab()
        waitFor("the roles") { ChatConfigManager.roleResponse != null }
        val before = ChatRoleManager.currentRole()
        assertEquals(ChatRoleManager.defaultRoleId, before.roleId)
        chat.binding.ivShowMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val roles = shadowOf(chat.requireActivity().application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_inspiration_list)
        roles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        roles.layout(0, 0, 1080, 2000)
        val other = (roles.adapter as ChangeRoleAdapter).roleList.indexOfFirst { it.roleId != before.roleId }

        roles.getChildAt(other).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val role = chat.viewModel.role
        assertTrue(role.roleId != before.roleId && role.roleId == ChatRoleManager.currentRoleId)
        assertEquals(role.roleName, chat.binding.tvRoleName.text.toString())
    }

    @Test
    fun codeAnswerShowsInTheCodeHolderAndOpensTheCodePage() {
        val chat = openChatTab()
        val row = chat.sendAndWait("why does this fail\n```kotlin\nval x: List<Int> = \"1\"\n```")
        val code = chat.binding.rvChat.answerItem(row, 1)
        // The code is shown as text: its brackets are escaped in the page, not read as a tag.
        val page = shadowOf(code.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("val x: List&lt;Int&gt; = &quot;1&quot;"))
        code.findViewById<View>(R.id.iv_more_code).performClick()

        val intent = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(CodeInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("val x: List<Int> = \"1\"", intent.getStringExtra("code_content"))
        Robolectric.buildActivity(CodeInfoActivity::class.java, intent).setup()
    }

    @Test
    fun gpt4IsRefusedWithoutVip() {
        val chat = openChatTab()
        // The conversation's model row opens the chooser.
        chat.binding.rvChat.row(chat.viewModel.messageList.indexOfLast { it.from == "model_select" }).performClick()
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
        chat.sendAndWait("hello")
        assertEquals("GPT-4", lastChat().get("model").asString)
    }

    @Test
    @Config(qualifiers = "h1200dp") // a screen tall enough to show the answer row while it types
    fun outOfFreeChatsTheTipLeadsToThePaywallAndVipSendsTheHeldMessageOnce() {
        val chat = openChatTab()
        val home = chat.requireActivity()
        repeat(ChatTimesManager.FREE_TIMES) { ChatTimesManager.consume() }
        chat.binding.etContent.setText("plan my week")
        chat.binding.ivMessageSend.performClick()
        assertTrue(server.calls().none { it.path.endsWith("/v2/chat") })

        // The answer row types the tip out, then opens the paywall and offers premium.
        val row = chat.viewModel.messageList.lastIndex
        // (The main screen opens the support conversation first.)
        fun opened() = generateSequence { shadowOf(home).nextStartedActivity }.lastOrNull()
        var paywall: Intent? = null
        waitFor("the paywall") { paywall = opened() ?: paywall; paywall?.component?.className == PurchaseActivity::class.java.name }
        assertEquals("chat_time_limit", paywall!!.getStringExtra("enter_from"))
        val tip = chat.binding.rvChat.findViewHolderForAdapterPosition(row)!!.itemView
        assertEquals("0 chats left today", tip.findViewById<TextView>(R.id.tv_upgrade_tip).text.toString())
        val offer = tip.findViewById<TextView>(R.id.gpt_suggest_button)
        assertTrue(offer.visibility == View.VISIBLE && offer.text.toString() == home.getString(R.string.chat_get_premium))

        // The Get premium bar opens the VIP page too.
        chat.binding.clGetVip.performClick()
        val vipPage = opened()!!
        assertEquals(PurchaseActivity::class.java.name to "chat_time_limit", vipPage.component?.className to vipPage.getStringExtra("enter_from"))

        // Once VIP, the held message is asked, and shows once.
        VipInfoManager.instance.setVip(true)
        waitFor("the answer") { chat.viewModel.messageList.any { it.from == "gpt_rob" && it.state == "success" && it.conversationId == chat.viewModel.conversationId } }
        assertEquals(1, chat.viewModel.messageList.count { it.from == "user" && it.conversationId == chat.viewModel.conversationId })
        assertEquals(listOf("plan my week"), server.calls().filter { it.path.endsWith("/v2/chat") }.map { it.params.get("content").asString })
    }
}
