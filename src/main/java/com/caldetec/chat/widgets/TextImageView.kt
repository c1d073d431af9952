package com.caldetec.chat.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Text with an icon, loaded from a URL, in front of it at the height of one text line.
 */
class TextImageView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var iconTarget: CustomTarget<Drawable>? = null

    /**
     * Shows [content] with the image at [icon] in front; an empty [icon] shows the text alone.
     */
    fun setData(icon: String, content: String) {
        iconTarget?.let { Glide.with(this).clear(it) }
        iconTarget = null
        text = content
        setCompoundDrawablesRelative(null, null, null, null)
        if (icon.isEmpty()) return
        val size = lineHeight.coerceAtLeast(1)
        iconTarget = Glide.with(this).load(icon).into(object : CustomTarget<Drawable>(size, size) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, size, size)
                setCompoundDrawablesRelative(resource, null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                setCompoundDrawablesRelative(null, null, null, null)
            }
        })
    }
}
