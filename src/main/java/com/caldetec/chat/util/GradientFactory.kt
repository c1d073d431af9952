/*
 * Builds a GradientBorderDrawable with a fixed pink-to-orange two-colour gradient.
 */
package com.caldetec.chat.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.caldetec.chat.ui.view.GradientBorderDrawable

object GradientFactory {

    fun create(width: Int, height: Int): Drawable {
        return GradientBorderDrawable().apply {
            val color = intArrayOf(
                Color.parseColor("#FC267C"),
                Color.parseColor("#FE6A59")
            )
            setGradientColors(color)
            // The width argument becomes the border width, and height becomes the radius.
            setBorderWidth(width)
            setRadius(height)
        }
    }

}
