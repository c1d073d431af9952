/*
 * Holds the tabs and one selected index. updateTabs sets both at once and redraws. A tap moves the
 * selection, redraws every tab, and then tells the listener the new index and its tab.
 */
package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.data.response.FaqInfo as QuestionInfo
import com.caldetec.chat.databinding.ItemFeedbackQuestionTabBinding

/**
 * The topic tabs of a question card in the support conversation; one tab is selected at a time.
 */
class FeedbackTabListAdapter : RecyclerView.Adapter<FeedbackTabListAdapter.TabViewHolder>() {

    private val tabs = mutableListOf<QuestionInfo>()

    private var selectedIndex = 0

    private var onTabSelected: (Int, QuestionInfo) -> Unit = { _, _ -> }

    fun updateTabs(selected: Int, data: List<QuestionInfo>) {
        // The index is not checked against data: an index past the end, such as 5 with three tabs,
        // highlights no tab.
        selectedIndex = selected
        tabs.clear()
        tabs.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnTabSelected(listener: (Int, QuestionInfo) -> Unit) {
        onTabSelected = listener
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(ItemFeedbackQuestionTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        holder.binding.tvTab.text = tab.category
        holder.binding.tvTab.isSelected = position == selectedIndex
        holder.binding.root.setOnClickListener {
            // Read at click time rather than taken from position, because the row may have moved
            // since it was bound. NO_POSITION means the row is no longer in the adapter, so the
            // tap is dropped.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = index
            notifyDataSetChanged()
            onTabSelected(index, tabs[index])
        }
    }

    class TabViewHolder(val binding: ItemFeedbackQuestionTabBinding) : RecyclerView.ViewHolder(binding.root)
}
