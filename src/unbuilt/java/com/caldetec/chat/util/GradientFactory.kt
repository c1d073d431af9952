package com.caldetec.chat.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.caldetec.chat.ui.view.BringLazilyYottabytes

object GradientFactory {

    fun create(width: Int, height: Int): Drawable {
        return BringLazilyYottabytes().apply {
            // Color.parseColor throws on a malformed string, so both literals must keep the
            // #RRGGBB form.
            val color = intArrayOf(
                Color.parseColor("#FC267C"),
                Color.parseColor("#FE6A59")
            )
            FormsIterateEnumeration(color)
            BringLazilyYottabytes(width)
            GramsTransitFeedback(height)
        }
    }

}
