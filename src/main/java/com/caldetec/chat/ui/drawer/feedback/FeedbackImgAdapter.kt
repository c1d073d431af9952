package com.caldetec.chat.ui.drawer.feedback

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ItemFeedbackImgBinding

/**
 * The screenshots picked for the feedback form, shown in the list the screen owns, followed by an
 * "add" cell while fewer than [MAX_IMAGE_COUNT] are picked.
 */
class FeedbackImgAdapter(private val images: MutableList<Uri>) :
    RecyclerView.Adapter<FeedbackImgAdapter.ImageViewHolder>() {

    private var onAddClick: () -> Unit = {}

    private var onDelete: (Int) -> Unit = {}

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        onDelete = listener
    }

    override fun getItemCount(): Int =
        if (images.size < MAX_IMAGE_COUNT) images.size + 1 else images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ItemFeedbackImgBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        if (position >= images.size) {
            // The add cell: no delete mark, a tap opens the picker.
            Glide.with(binding.ivImage).clear(binding.ivImage)
            binding.ivImage.setImageResource(R.drawable.feedback_add_image)
            binding.ivDelete.visibility = View.GONE
            binding.root.setOnClickListener { onAddClick() }
        } else {
            Glide.with(binding.ivImage).load(images[position]).into(binding.ivImage)
            binding.ivDelete.visibility = View.VISIBLE
            binding.root.setOnClickListener(null)
            binding.ivDelete.setOnClickListener { onDelete(holder.bindingAdapterPosition) }
        }
    }

    class ImageViewHolder(val binding: ItemFeedbackImgBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** At most this many screenshots go with one feedback. */
        const val MAX_IMAGE_COUNT = 3
    }
}
