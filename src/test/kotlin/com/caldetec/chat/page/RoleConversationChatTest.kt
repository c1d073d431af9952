package com.caldetec.chat.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.idleUntil
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.dialog.EditAnswerDialog
import com.caldetec.chat.ui.dialog.RoleEditTipDialog
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.viewmodel.ConversationViewModel
import com.caldetec.chat.viewmodel.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A message sent and answered through the stand-in's chat stream, stored and shown again on
 * return; the recommended replies show; an edited question replaces that question; clearing the
 * history clears what is stored; with no free chats left nothing is sent; a locked photo opens the
 * paywall ("view_img") without VIP.
 */
@RunWith(RobolectricTestRunner::class)
class RoleConversationChatTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val role = RoleItem(roleId = "r_gardener", roleName = "Mira").apply {
        prologue = prologue.copy(text = "Hello, I am Mira.")
    }

    /**
     * Each test starts with no stored chat with the role: the database outlives a test here, and a
     * stored conversation is only sendable once it has loaded.
     */
    @Before
    fun noStoredChat() = runBlocking { ChatRepository.getInstance().clearHistory(role.roleId) }

    private fun open(): Pair<ConversationChatActivity, ConversationViewModel> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConversationChatActivity.start(host, role, entrance = "test", showAd = false)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup()
        val activity = controller.get()
        return activity to ViewModelProvider(activity)[ConversationViewModel::class.java]
    }

    private fun ask(activity: ConversationChatActivity, viewModel: ConversationViewModel, question: String) {
        activity.findViewById<EditText>(R.id.message_input).setText(question)
        Thread.sleep(600) // past the send button's click throttle
        activity.findViewById<View>(R.id.send_button).performClick()
        idleUntil { !viewModel.isSending && viewModel.messages.last().let { it.type == "server" && it.question == question } }
    }

    private fun questions(viewModel: ConversationViewModel) =
        viewModel.messages.filter { it.type == "user" }.map { it.items.first().content }

    @Test
    fun messageIsAnsweredEditedStoredShownAgainAndCleared() {
        val (activity, viewModel) = open()
        idleUntil { viewModel.messages.any { it.type == "server" } && activity.findViewById<View>(R.id.recommend_tip_layout).isShown }
        assertEquals("Hello, I am Mira.", viewModel.messages.first().items.first().content)
        // The recommended replies (/chat/user/message/recommend: "man" and "girl" for a role of no
        // gender, two each) after the memory chip.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.recommend_tip_list).adapter?.itemCount)
        // Beside the replies the messages stay on screen: the list has a height and the prologue shows.
        val shown = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val prologue = shown.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content)
        assertTrue(shown.height > 0 && prologue.height > 0)
        assertEquals("Hello, I am Mira.", prologue.text.toString())

        ask(activity, viewModel, "What grows well on a balcony?")
        val answer = viewModel.messages.last()
        assertEquals("server", answer.type)
        assertTrue(answer.items.first().content.isNotEmpty())
        assertTrue(server.calls().any { it.path.endsWith("chat/chat_stream") })

        // The second question, edited: that row goes (here and stored), the first stays.
        ask(activity, viewModel, "Which herbs need shade?")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val position = viewModel.messages.indexOfLast { it.type == "user" }
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        list.adapter!!.bindViewHolder(holder, position)
        holder.itemView.findViewById<View>(R.id.tv_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<EditAnswerDialog>().single().dialog as AlertDialog
        (edit.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Which herbs like sun?")
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !viewModel.isSending && viewModel.messages.last().let { it.type == "server" && it.question == "Which herbs like sun?" } }
        val asked = listOf("What grows well on a balcony?", "Which herbs like sun?")
        assertEquals(asked, questions(viewModel))

        // Opened again: the stored conversation comes back from the database.
        val (again, restored) = open()
        idleUntil { questions(restored) == asked }
        assertEquals(asked, questions(restored))
        assertTrue(restored.messages.any { it.type == "server" && it.items.first().content == answer.items.first().content })
        assertTrue((again.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) >= 5)

        // More -> Clear chat history: the stored history goes too, a new prologue starts.
        again.findViewById<View>(R.id.more_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val more = again.supportFragmentManager.fragments.filterIsInstance<RoleEditTipDialog>().single().dialog as AlertDialog
        more.listView.performItemClick(null, 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { restored.messages.map { it.type } == listOf("server") }
        val (_, cleared) = open()
        idleUntil { cleared.messages.map { it.type } == listOf("server") }
        assertEquals(listOf("Hello, I am Mira."), cleared.messages.map { it.items.first().content })
    }

    @Test
    fun noFreeChatsLeftSendsNothingAndLockedPhotoOpensPaywall() {
        val (activity, viewModel) = open()
        // The prologue stored as the role's (after this test it would land in the next one's database).
        idleUntil { runBlocking { ChatRepository.getInstance().messages(role.roleId) }.any { it.type == "server" } }
        repeat(ChatTimesManager.FREE_TIMES) { ChatTimesManager.consume() }
        assertFalse(ChatTimesManager.hasTimes())
        val before = viewModel.messages.size
        activity.findViewById<EditText>(R.id.message_input).setText("Hello?")
        activity.findViewById<View>(R.id.send_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, viewModel.messages.size)
        assertFalse(server.calls().any { it.path.endsWith("chat/chat_stream") })

        // A locked photo (status "empty") and no VIP: the paywall, not the photo.
        viewModel.messages.add(Message(0, "", mutableListOf(ChatItem("img", "https://example.invalid/p_preview.png")), "empty", "photo"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter!!
        val position = viewModel.messages.lastIndex
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component?.className)
        assertEquals("view_img", next.getStringExtra("enter_from"))
    }
}
