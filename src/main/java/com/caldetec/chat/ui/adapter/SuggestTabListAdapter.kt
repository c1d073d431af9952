/*
 * Draws a fixed list of titles with one selected tab, starting at 0. selectTab redraws only the
 * old tab and the new one. A tap selects its tab and then passes the position to the listener.
 */
package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.chat.databinding.ItemSuggestTabListBinding

/**
 * The tab row over the guide questions' pager in the chat list: one tab per question group; a tap
 * selects the tab and reports its position.
 */
class SuggestTabListAdapter(private val titles: List<String>) :
    RecyclerView.Adapter<SuggestTabListAdapter.ViewHolder>() {

    private var selected = 0

    private var onTabClick: (Int) -> Unit = {}

    fun setOnTabClickListener(listener: (Int) -> Unit) {
        onTabClick = listener
    }

    fun selectTab(position: Int) {
        // Selecting the current tab again redraws nothing, but a tap still calls onTabClick after
        // this returns.
        if (position == selected) return
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    class ViewHolder(val binding: ItemSuggestTabListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSuggestTabListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTabName.text = titles[position]
        // Set on every bind, so a recycled row does not keep an old highlight.
        holder.binding.tvTabName.isSelected = position == selected
        holder.binding.root.setOnClickListener {
            // Read at click time because the bound position may be stale; NO_POSITION drops the
            // tap.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectTab(index)
            onTabClick(index)
        }
    }
}
