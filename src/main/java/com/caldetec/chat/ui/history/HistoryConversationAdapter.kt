/*
 * Shows each conversation's title in a history list row and passes row taps and more-icon taps to
 * callbacks that the caller can set, which do nothing by default.
 */
package com.caldetec.chat.ui.history

import android.view.View
import androidx.viewbinding.ViewBinding
import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ItemHistoryConversationBinding
import com.caldetec.chat.viewmodel.Conversation

class HistoryConversationAdapter(data: List<Conversation>) :
    BaseAdapter<Conversation>(data, layoutId = R.layout.item_history_conversation) {

    var items: List<Conversation> = data
    var onClick: (Conversation) -> Unit = {}
    /**
     * Gets the tapped icon view along with its conversation.
     */
    var onMoreClick: (View, Conversation) -> Unit = { _, _ -> }

    override fun bindItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        realPosition: Int,
        item: Conversation
    ) {
        // The cast only works if the holder's binding is an ItemHistoryConversationBinding; any
        // other binding type throws ClassCastException.
        val binding = holder.binding as ItemHistoryConversationBinding
        binding.tvContentName.text = item.title
        // Listeners are set again on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.ivMore.setOnClickListener { onMoreClick(it, item) }
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun createItemBinding(view: View): ViewBinding = ItemHistoryConversationBinding.bind(view)
}
