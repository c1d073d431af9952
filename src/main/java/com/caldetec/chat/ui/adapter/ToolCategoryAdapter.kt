/*
 * Shows tool categories as a single-selection list in which only the row at selectedPosition shows
 * its two selection views. Tapping a row moves the selection, rebinds the old and new rows and
 * reports the new position through onItemSelect. replaceItems swaps the contents and resets the
 * selection to the first row.
 */
package com.caldetec.chat.ui.adapter

import android.view.View
import android.widget.TextView

import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ChatToolItem

class ToolCategoryAdapter(data: MutableList<ChatToolItem>) :
    BaseAdapter<ChatToolItem>(data, layoutId = R.layout.item_tool_category) {

    private var selectedPosition = 0
    /**
     * Same reference that was passed to BaseAdapter's constructor; replaceItems edits it in place.
     */
    var items = data

    var onItemSelect: (Int) -> Unit = {}

    override fun bindItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        realPosition: Int,
        item: ChatToolItem,
    ) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).text =
            item.toolType

        holder.itemView.findViewById<View>(R.id.iv_selected_bg).visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE

        holder.itemView.findViewById<View>(R.id.iv_selected_view).visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The old index is kept so both rows are rebound: moving from 2 to 5 refreshes rows 2
            // and 5.
            val old = selectedPosition
            selectedPosition = position
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
            onItemSelect(position)
        }
    }

    /**
     * For an empty list the selection index is left unchanged and onItemSelect is not called.
     */
    fun replaceItems(items: List<ChatToolItem>) {
        this.items.clear()
        if (items.isNotEmpty()) {
            selectedPosition = 0
            this.items.addAll(items)
            notifyDataSetChanged()
            onItemSelect.invoke(0)
        } else {
            notifyDataSetChanged()
        }
    }
}
