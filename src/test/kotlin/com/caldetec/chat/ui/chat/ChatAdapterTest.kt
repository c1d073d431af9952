/*
 * Checks ChatAdapter rows outside any fragment. message builds ChatMessageInfo entries holding one
 * text item, and show attaches the adapter to a laid-out RecyclerView so every row has a view
 * holder. Answer rows contain their own nested list, which answerText measures and lays out before
 * taking its first row. Tests hook the adapter's regenerateAnswer and onCopyClick callbacks and
 * check row views and the clipboard.
 */
package com.caldetec.chat.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.response.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat list as ChatFragment shows it: the user's message and the answer; a failed answer
 * offers regenerate with its question; a long press on an answer copies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElonChatApplication::class)
class ChatAdapterTest {

    /**
     * An AppCompat theme wrapper, so rows inflated with this context resolve AppCompat attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    private fun message(from: String, text: String, state: String = "success", question: String = "") =
        ChatMessageInfo(conversationId = "c1", messageItems = arrayListOf(ChatItem("text", text)), state = state, from = from, answerOfInput = question)

    private fun show(adapter: ChatAdapter): RecyclerView {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // A parent with fixed layout params, then an exact 1080 by 4000 measure and layout,
        // creates holders for all rows; the idle runs anything posted while binding.
        FrameLayout(context).addView(list, FrameLayout.LayoutParams(1080, 4000))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** The answer's text row inside the GPT row's own list. */
    private fun RecyclerView.answerText(position: Int): TextView {
        // The nested list is not laid out by the outer pass, so it is measured at width 1000 and
        // at most 2000 high, then laid out to create its first row.
        val inner = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.rv_gpt_chat_item)
        inner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        inner.layout(0, 0, 1000, 2000)
        // The first nested row is itself the TextView, so the cast holds only while that row is
        // plain text.
        return inner.findViewHolderForAdapterPosition(0)!!.itemView as TextView
    }

    @Test
    fun questionAndAnswerAreShown() {
        val list = show(ChatAdapter(mutableListOf(message("user", "what is a tide"), message("gpt_rob", "The rise and fall of the sea.")), "ROLE"))

        assertEquals("what is a tide", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("The rise and fall of the sea.", list.answerText(1).text.toString())
        // A successful answer keeps regenerate hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.regenerate_button).visibility)
    }

    @Test
    fun failedAnswerOffersRegenerate() {
        // A fail_network answer to hello: the button shows, and its click hands hello back.
        val adapter = ChatAdapter(mutableListOf(message("user", "hello"), message("gpt_rob", "", state = "fail_network", question = "hello")), "ROLE")
        var asked: String? = null
        adapter.regenerateAnswer = { asked = it }
        val list = show(adapter)

        val button = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.regenerate_button)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals("hello", asked)
        // The button hides once clicked, so one failure offers one regenerate.
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun longPressCopiesTheAnswer() {
        val adapter = ChatAdapter(mutableListOf(message("gpt_rob", "Copy me")), "ROLE")
        var copies = 0
        adapter.onCopyClick = { copies++ }
        val list = show(adapter)

        // The long press goes to the answer text, not the row; it copies the text and fires
        // onCopyClick once.
        list.answerText(0).performLongClick()

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(1, copies)
    }
}
