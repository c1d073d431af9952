/*
 * Binds each drawer entry from DataSource to an item_drawer row, setting its icon and text, and
 * forwards a tap on that row to a handler the caller supplies.
 */
package com.caldetec.chat.ui.drawer

import android.widget.ImageView
import android.widget.TextView

import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.model.DataSource
import com.caldetec.chat.model.DrawerItem

class DrawerAdapter : BaseAdapter<DrawerItem>(DataSource.drawerItems(), layoutId = R.layout.item_drawer) {

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onItemClick: (DrawerItem) -> Unit = {}

    override fun bindItem(holder: BaseAdapter.ViewHolder, position: Int, realPosition: Int, item: DrawerItem) {
        holder.itemView.findViewById<ImageView>(R.id.iv_image).setImageResource(item.iconRes)
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = item.content

        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
