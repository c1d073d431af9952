/*
 * Feeds a looping banner with role media items, showing only the selected item as video when video
 * mode is on and every other item as a still image. selectedPosition and videoMode are shared
 * state read by onBindView. selectPosition and setVideoMode change that state and rebind the
 * affected items, while the restore methods only set it without rebinding, so they belong before
 * the items are bound. A tap on an item selects it and reports the media path.
 */
package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.report.ChatSettingReporter
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.databinding.ItemLoopRoleBannerBinding
import IxteTec.NwPlayingPlaceholder_2
import com.youth.banner.adapter.BannerAdapter

class RoleMediaAdapter(
    val roleId: String,
    val data: List<NwPlayingPlaceholder_2>,
    videoMode: Boolean = false
) : BannerAdapter<NwPlayingPlaceholder_2, RoleMediaAdapter.ViewHolder>(data)
{
    /**
     * Index into data of the one item that may play video; it starts at the first item.
     */
    private var selectedPosition = 0
    private var videoMode = videoMode

    fun currentPosition() = selectedPosition

    /**
     * Rebinds both the old and the new item, so the old one falls back to an image and the new one
     * picks up video if videoMode is on.
     */
    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    /**
     * Only the selected item is rebound, since no other item's look depends on videoMode.
     */
    fun setVideoMode(isVideoMode: Boolean) {
        this.videoMode = isVideoMode
        notifyItemChanged(selectedPosition)
    }

    fun isVideoMode(): Boolean = videoMode

    /**
     * Sets the flag without any notify call, so already bound items keep their current look until
     * they are next bound.
     */
    fun restoreVideoMode(isVideoMode: Boolean) {
        this.videoMode = isVideoMode
    }

    fun itemAt(position: Int): NwPlayingPlaceholder_2 = data[position]

    fun restorePosition(position:Int) {
        selectedPosition = position
    }

    class ViewHolder(val binding: ItemLoopRoleBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val binding = ItemLoopRoleBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindView(
        holder: ViewHolder,
        data: NwPlayingPlaceholder_2,
        position: Int,
        size: Int
    ){
        val binding = holder.binding
        binding.root.setRoundOutline(
            SizeUtils.dp2px(24f)
        )
        // A background the user set (ConversationBackgroundFragment puts it first) has no avatar.
        val image = data.userSetBackground.ifEmpty { data.roleAvatar }
        if (selectedPosition == position) {
            if (videoMode) {
                binding.videoPlayerView.showVideo(roleId, data.roleAnimation, image)
            } else  {
                binding.videoPlayerView.showImage(image)
            }
        } else  {
            binding.videoPlayerView.showImage(image)
        }
        binding.root.setOnClickListener {
            val old = selectedPosition
            // getRealPosition maps the holder's position in the looping banner back to an index in
            // data, the same index space that onBindView compares against.
            selectedPosition = getRealPosition(holder.absoluteAdapterPosition)
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
            // The reported path follows the mode, so it is the avatar even when a user set
            // background was the image shown.
            val path = if (videoMode) data.roleAnimation else data.roleAvatar
            ChatSettingReporter.logSettingEvent(
                "ud_chat_setting_change_img",
                "30_chang_img",
                path
            )
        }
    }
}
