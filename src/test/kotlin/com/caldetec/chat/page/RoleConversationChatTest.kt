package com.caldetec.chat.page

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.idleUntil
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.viewmodel.ConversationViewModel
import com.caldetec.chat.viewmodel.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 1: a message sent and
 * answered through the stand-in's chat stream, stored and shown again on return; with no free
 * chats left nothing is sent; a locked photo opens the paywall ("view_img") without VIP.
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

    private fun open(): Pair<ConversationChatActivity, ConversationViewModel> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConversationChatActivity.start(host, role, entrance = "test", showAd = false)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup()
        val activity = controller.get()
        return activity to ViewModelProvider(activity)[ConversationViewModel::class.java]
    }

    @Test
    fun messageIsAnsweredStoredAndShownAgain() {
        val (activity, viewModel) = open()
        idleUntil { viewModel.messages.any { it.type == "server" } }
        assertEquals("Hello, I am Mira.", viewModel.messages.first().items.first().content)

        activity.findViewById<EditText>(R.id.message_input).setText("What grows well on a balcony?")
        activity.findViewById<View>(R.id.send_button).performClick()
        idleUntil { !viewModel.isSending && viewModel.messages.count { it.type == "server" } >= 2 }
        val answer = viewModel.messages.last()
        assertEquals("server", answer.type)
        assertTrue(answer.items.first().content.isNotEmpty())
        assertTrue(server.calls().any { it.path.endsWith("chat/chat_stream") })

        // Opened again: the stored conversation comes back from the database.
        val (again, restored) = open()
        idleUntil { restored.messages.any { it.items.firstOrNull()?.content == "What grows well on a balcony?" } }
        assertTrue(restored.messages.any { it.type == "server" && it.items.first().content == answer.items.first().content })
        assertTrue((again.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) >= 3)
    }

    @Test
    fun noFreeChatsLeftSendsNothingAndLockedPhotoOpensPaywall() {
        val (activity, viewModel) = open()
        idleUntil { viewModel.messages.any { it.type == "server" } }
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
