/*
 * Lists the voice roles from DataSource, shows a selected icon on the chosen role and keeps that
 * choice in CacheStorage under sp_key_common_selected_voice. The choice is read once, when the
 * adapter is created, and falls back to the voice_male string. A tap on another row updates the
 * choice, calls the handler, redraws all rows and saves the new value.
 */
package com.caldetec.chat.ui.drawer.voicesetting

import android.view.View
import androidx.viewbinding.ViewBinding

import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ItemVoiceSettingBinding
import com.caldetec.chat.model.DataSource
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.CacheStorage

class VoiceSettingAdapter : BaseAdapter<String>(
    DataSource.voiceRoles(), layoutId = R.layout.item_voice_setting
) {

    var onItemClick: (String) -> Unit = {}

    var selectedVoice: String = CacheStorage.getString(
        "sp_key_common_selected_voice",
        BaseApplication.getContext().getString(R.string.voice_male)
    )

    override fun bindItem(holder: BaseAdapter.ViewHolder, position: Int, realPosition: Int, item: String) {
        val binding = holder.binding as ItemVoiceSettingBinding
        if (selectedVoice == item) {
            binding.ivImage.setImageResource(R.mipmap.gpt_icon_but_tound_sel)
        } else {
            binding.ivImage.setImageResource(R.mipmap.gpt_icon_but_tound)
        }

        binding.tvContent.text = item

        holder.itemView.setOnClickListener {
            // A tap on the row that is already selected returns early, so the handler, the redraw
            // and the storage write are not repeated.
            if (selectedVoice == item) return@setOnClickListener
            selectedVoice = item
            onItemClick.invoke(selectedVoice)
            notifyDataSetChanged()

            CacheStorage.put("sp_key_common_selected_voice", selectedVoice)
        }
    }

    override fun createItemBinding(view: View): ViewBinding {
        return ItemVoiceSettingBinding.bind(view)
    }
}
