/*
 * Shows tool entries as item_tool_list rows with their title and subtitle, and passes a tapped
 * entry to onItemClick. setData swaps the list contents and the category for a whole batch.
 */
package com.caldetec.chat.ui.adapter

import android.widget.TextView

import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ToolListItem

class ToolListAdapter(val items: MutableList<ToolListItem>) : BaseAdapter<ToolListItem>(items,
    layoutId = R.layout.item_tool_list) {

    var onItemClick: (ToolListItem)->Unit = {}

    var category: String = ""

    override fun bindItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        realPosition: Int,
        item: ToolListItem
    ) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.toolName
        holder.itemView.findViewById<TextView>(R.id.tv_subTitle).text = item.toolSubtitle

        holder.itemView.setOnClickListener {
            // Stamped at tap time rather than at bind time, so the callback gets the category from
            // the latest setData call.
            item.category = category
            onItemClick.invoke(item)
        }
    }


    fun setData(category: String, data: List<ToolListItem>) {
        this.category = category
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
