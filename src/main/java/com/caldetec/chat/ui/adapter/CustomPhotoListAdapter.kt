/*
 * Keeps photo paths in a list behind a fixed add button at position 0, so photo i sits at adapter
 * position i + 1. Only the add button reacts to taps. photos() hands out a copy, so callers cannot
 * change the adapter's list.
 */
package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldetec.chat.bot.R
import java.io.File

/** A custom character's photos: first the add button, then each photo (a file path or url). */
class CustomPhotoListAdapter : RecyclerView.Adapter<CustomPhotoListAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private val photos = mutableListOf<String>()
    private var onAddClick: () -> Unit = {}

    fun setOnAddClickListener(l: () -> Unit) { onAddClick = l }

    fun addPhoto(path: String) {
        photos.add(path)
        // After the add, the size equals the new photo's adapter position: with two photos already
        // there, the third lands at position 3.
        notifyItemInserted(photos.size)
    }

    fun photos(): List<String> = photos.toList()

    override fun getItemCount(): Int = photos.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_photo, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == 0) {
            holder.image.setImageResource(android.R.drawable.ic_input_add)
            holder.image.setOnClickListener { onAddClick() }
        } else {
            val path = photos[position - 1]
            // A path that starts with "http" is loaded as a url; any other path is loaded as a
            // local file.
            Glide.with(holder.image).load(if (path.startsWith("http")) path else File(path)).into(holder.image)
            holder.image.setOnClickListener(null)
        }
    }
}
