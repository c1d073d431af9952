/*
 * Shows each photo message's url as a centre-cropped cover and lays a blur over locked ones;
 * submit replaces the whole list. photos() returns the urls in adapter order, so an item's
 * position also indexes its url there.
 */
package com.caldetec.chat.ui.adapter

import IxteTec.UnionUnknownSubstitute_2 as PhotoMessage
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldetec.chat.databinding.ItemGalleryPhotoBinding
import com.caldetec.chat.ui.subscription.VipInfoManager

/** The role's photos; a locked one (not "success") is blurred for a non-VIP. */
class GalleryListAdapter : RecyclerView.Adapter<GalleryListAdapter.Holder>() {

    class Holder(val binding: ItemGalleryPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<PhotoMessage>()
    private var onItemClick: (PhotoMessage) -> Unit = {}

    fun submit(list: List<PhotoMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: (PhotoMessage) -> Unit) { onItemClick = l }

    /** The photo urls, in order. */
    fun photos(): List<String> = items.map { it.photoUrl }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemGalleryPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.binding.cover).load(item.photoUrl).centerCrop().into(holder.binding.cover)
        // The VIP state is read at bind, so a change shows only after the rows are bound again,
        // for example after submit. A photo in state "success" is never blurred.
        val locked = item.state != "success" && !VipInfoManager.instance.isVip()
        holder.binding.blurView.visibility = if (locked) View.VISIBLE else View.GONE
        // This also fires for locked items; the listener receives the item and decides what to do.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }
}
