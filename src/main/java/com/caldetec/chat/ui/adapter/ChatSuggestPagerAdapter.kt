/*
 * Shows pages of suggested questions, one page per RoleItem.Qas, each filled with one inflated
 * suggestion row per question in its qas list. Pages are copied once from the constructor list. On
 * bind the page's contentLayout is cleared and rebuilt, each row shows its question text, and a
 * tap passes that question's RoleItem.Qa to the listener set through setOnItemClickListener.
 */
package com.caldetec.chat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.ItemChatSuggestPagerBinding
import com.caldetec.chat.widgets.TextImageView

class ChatSuggestPagerAdapter(list: List<RoleItem.Qas>? = null) :
    RecyclerView.Adapter<ChatSuggestPagerAdapter.ViewHolder>() {

    private val items: MutableList<RoleItem.Qas> = mutableListOf()

    /**
     * Starts as a no-op, so taps before a listener is set are ignored.
     */
    private var listener: (RoleItem.Qa) -> Unit = {}

    init {
        if (list != null) {
            items.addAll(list)
        }
    }

    /**
     * Row click handlers read this property at tap time, so a listener set after binding still
     * receives clicks.
     */
    fun setOnItemClickListener(listener: (RoleItem.Qa) -> Unit) {
        this.listener = listener
    }

    class ViewHolder(val binding: ItemChatSuggestPagerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemChatSuggestPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size


    @SuppressLint("CutPasteId")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.run {

            // Holders are recycled, so rows from the previously bound page must be dropped before
            // rebuilding.
            contentLayout.removeAllViews()
            item.qas.onEach {
                val itemLayout = LayoutInflater.from(contentLayout.context)
                    .inflate(
                        R.layout.item_suggestion_list,
                        contentLayout,
                        false
                    )

                val tvTitle: TextView = itemLayout.findViewById<TextImageView>(R.id.tv_title)
                val lineView = itemLayout.findViewById<View>(R.id.line_view)
                tvTitle.text = it.question
                itemLayout.setOnClickListener { v ->
                    listener(it)
                }
                // Divider only between rows, not above the first one
                if (contentLayout.childCount > 0) {
                    lineView.visibility = View.VISIBLE
                }
                // Added after the divider check, so childCount counts only earlier rows: the third
                // question sees 2 and shows its divider.
                contentLayout.addView(itemLayout)
            }
        }
    }
}
