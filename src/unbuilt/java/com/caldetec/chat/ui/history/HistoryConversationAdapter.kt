package com.caldetec.chat.ui.history

import android.view.View
import androidx.viewbinding.ViewBinding
import com.caldetec.chat.base.common.BaseViewHolder
import com.caldetec.chat.base.common.TrashConfirmClusters
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.HomeBundleGranularity
import com.caldetec.chat.databinding.ItemHistoryConversationBinding

class HistoryConversationAdapter(data: List<HomeBundleGranularity>) :
    TrashConfirmClusters<HomeBundleGranularity>(data, R.layout.item_history_conversation) {

    var items: List<HomeBundleGranularity> = data
    /**
     * Defaults do nothing, so calling them before assignment is harmless.
     */
    var onClick: (HomeBundleGranularity) -> Unit = {}
    var onMoreClick: (View, HomeBundleGranularity) -> Unit = { _, _ -> }

    override fun convert(
        holder: BaseViewHolder,
        position: Int,
        viewType: Int,
        item: HomeBundleGranularity
    ) = Unit

    /**
     * The view comes from R.layout.item_history_conversation given to the superclass, so binding
     * it with this binding class needs that same layout.
     */
    override fun createBinding(itemView: View): ViewBinding = ItemHistoryConversationBinding.bind(itemView)
}
