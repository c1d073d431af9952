/*
 * Builds one list from an optional memory chip and the suggestion strings, shifting message
 * indexes by one while the chip shows. Each setter replaces its piece of state and redraws every
 * row. Each bind sets the colour and the click listener again, because a recycled row may have
 * been the chip before and a message now, or the other way round.
 */
package com.caldetec.chat.page

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.SuggestMessage
import com.caldetec.chat.databinding.ItemRecommendMessageBinding

/**
 * The recommended replies above the input: first the role-memory chip (when shown), then the
 * suggested messages. A tap on a message hands its text on; a tap on the chip opens the memory.
 */
class RecommendMessageAdapter : RecyclerView.Adapter<RecommendMessageAdapter.Holder>() {

    class Holder(val binding: ItemRecommendMessageBinding) : RecyclerView.ViewHolder(binding.root)

    private val messages = mutableListOf<String>()
    private var darkStyle = false
    private var showMemory = false
    private var onMessageClick: (String) -> Unit = {}
    private var onMemoryClick: () -> Unit = {}

    /**
     * Replaces the list with suggestMessage.one followed by suggestMessage.two, in that order.
     */
    fun setMessages(suggestMessage: SuggestMessage) {
        messages.clear()
        messages.addAll(suggestMessage.one)
        messages.addAll(suggestMessage.two)
        notifyDataSetChanged()
    }

    fun setDarkStyle(dark: Boolean) {
        darkStyle = dark
        notifyDataSetChanged()
    }

    fun setShowMemory(show: Boolean) {
        showMemory = show
        notifyDataSetChanged()
    }

    fun setOnMessageClickListener(l: (String) -> Unit) { onMessageClick = l }
    fun setOnMemoryClickListener(l: () -> Unit) { onMemoryClick = l }

    /**
     * With three messages and the chip shown, the count is 4.
     */
    override fun getItemCount(): Int = messages.size + if (showMemory) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRecommendMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tv = holder.binding.tvMessage
        // The colour is set for both the chip and the messages, so a recycled row never keeps the
        // other style's colour.
        tv.setTextColor(if (darkStyle) Color.WHITE else Color.BLACK)
        if (showMemory && position == 0) {
            tv.setText(R.string.role_memory)
            holder.binding.root.setOnClickListener { onMemoryClick() }
        } else {
            // With the chip shown, position 2 reads messages[1]; without it, position 2 reads
            // messages[2].
            val text = messages[position - if (showMemory) 1 else 0]
            tv.text = text
            // The text is captured at bind, so the listener receives the string that this row
            // shows.
            holder.binding.root.setOnClickListener { onMessageClick(text) }
        }
    }
}
