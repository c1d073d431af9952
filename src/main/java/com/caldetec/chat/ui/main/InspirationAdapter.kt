/*
 * Fills each grid cell with an inspiration's rounded image, title and subtitle, sends taps to
 * onItemClick, and calls showView on the spacer only for the last entry.
 */
package com.caldetec.chat.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.InspirationItem
import com.bribeza.base.util.hideView
import com.bribeza.base.util.showView

class InspirationAdapter(data: List<InspirationItem>) : BaseAdapter<InspirationItem>(
    data,layoutId = R.layout.item_inspiration){

    /**
     * Used only for the last-row check in bindItem; it starts as the same list that is passed to
     * the base adapter.
     */
    var inspirations: List<InspirationItem> = data

    /**
     * A no-op until a caller assigns a handler.
     */
    var onItemClick: (InspirationItem) -> Unit = {}


    override fun bindItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        extra: Int,
        item: InspirationItem
    ) {
        // Glide crops to fill first and then rounds the 4 dp corners, so the rounding is applied
        // to the cropped bitmap; the placeholder stays until the load finishes.
        Glide.with(holder.itemView.context) // 使用holder.itemView上下文
            .asBitmap()
            .load(item.inspiration_image)
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(
                    SizeUtils.dp2px(4f))))
            .placeholder(R.mipmap.chat_img_init)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_item_inspiration))

        holder.itemView.findViewById<TextView>(R.id.tv_inspiration_item_title).text = item.inspirationName
        holder.itemView.findViewById<TextView>(R.id.tv_inspiration_item_content).text = item.inspiration_subtitle

        // 设置item点击事件
        holder.itemView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener {
            onItemClick(item)
        }

        // True only for the final index: with 6 items, position 5 gives 6 <= 6 and shows the
        // spacer, while position 4 gives 6 <= 5 and hides it.
        if (inspirations.size <=  position + 1) {
            val spaceView = holder.itemView.findViewById<View>(R.id.space_view)
            spaceView.showView()
        } else {
            val spaceView = holder.itemView.findViewById<View>(R.id.space_view)
            spaceView.hideView()
        }
    }
}
