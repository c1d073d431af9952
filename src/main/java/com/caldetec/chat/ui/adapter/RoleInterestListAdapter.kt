package com.caldetec.chat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.InterestInfo
import com.caldetec.chat.databinding.ItemRoleInterestListBinding
import com.caldetec.chat.widgets.ToastMaker

/**
 * The interests of the role filter (RoleFilterDialog): a tap selects or clears one, at most
 * [MAX_SELECTED]; selections are interest ids, as RoleItem.interests holds them.
 */
class RoleInterestListAdapter : RecyclerView.Adapter<RoleInterestListAdapter.ViewHolder>() {

    companion object {
        const val MAX_SELECTED = 5
    }

    class ViewHolder(val binding: ItemRoleInterestListBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<InterestInfo>()
    private val selected = mutableListOf<String>()
    private var onCountChange: (Int) -> Unit = {}

    fun setOnCountChange(listener: (Int) -> Unit) {
        onCountChange = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(ids: List<String>) {
        selected.clear()
        selected.addAll(ids.filter { it.isNotEmpty() }.take(MAX_SELECTED))
        notifyDataSetChanged()
        onCountChange(selected.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInterests(list: List<InterestInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun selectedInterests(): List<String> = selected.toList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRoleInterestListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val isSelected = item.interestId in selected
        holder.binding.tvName.text = item.title
        holder.binding.bgView.isSelected = isSelected
        holder.binding.ivCheckbox.isSelected = isSelected
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val id = items[index].interestId
            if (id in selected) {
                selected.remove(id)
            } else if (selected.size >= MAX_SELECTED) {
                ToastMaker.showTextToast(holder.itemView.context.getString(R.string.interest_max_tip))
                return@setOnClickListener
            } else {
                selected.add(id)
            }
            notifyItemChanged(index)
            onCountChange(selected.size)
        }
    }
}
