/*
 * Binds each RoleItem into a grid cell, showing the selector and highlight colour only on the cell
 * whose roleId equals ChatRoleManager.currentRoleId, picking its icon by roleId with a fallback,
 * and passing taps out through onImageClick.
 */
package com.caldetec.chat.widgets.changerole

import android.view.View
import androidx.viewbinding.ViewBinding
import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.base.common.BaseAdapter.ViewHolder as BaseViewHolder
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.ItemChangeRoleBinding
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.bribeza.base.util.hideView as hide
import com.bribeza.base.util.showView as show

class ChangeRoleAdapter(var roleList: MutableList<RoleItem>) :
    BaseAdapter<RoleItem>(data = roleList, layoutId = R.layout.item_change_role) {

    var onImageClick : (item: RoleItem) -> Unit = {}
    /**
     * Local aliases for ChatRoleManager members, read in bindItem as a lookup keyed by roleId and
     * as the fallback icon when that lookup has no entry.
     */
    private val ChatRoleManager.roleIdToImageRes get() = roleIcons
    private val ChatRoleManager.defaultRoleImage get() = iconRes

    override fun bindItem(holder: BaseViewHolder, position: Int, viewType: Int, item: RoleItem) {
        val binding = holder.binding as ItemChangeRoleBinding
        // Both branches set visibility and colour, so a recycled view never keeps the previous
        // item's selection state.
        if (ChatRoleManager.currentRoleId == item.roleId) {
            binding.viewSel.show()
            binding.roleName.setTextColor(binding.roleName.resources.getColor(R.color.color_ec4175))
        } else {
            binding.viewSel.hide()
            binding.roleName.setTextColor(binding.roleName.resources.getColor(R.color.color_text_main))
        }

        binding.roleImage.setImageResource(
            ChatRoleManager.roleIdToImageRes[item.roleId]
                ?: ChatRoleManager.defaultRoleImage
        )
        binding.roleName.text = item.roleType
        // The listener is replaced on every bind, so it always captures the item shown now rather
        // than one from an earlier position.
        holder.itemView.setOnClickListener {
            onImageClick(item)
        }
    }

    override fun createItemBinding(itemView: View): ViewBinding {
        return ItemChangeRoleBinding.bind(itemView)
    }

}
