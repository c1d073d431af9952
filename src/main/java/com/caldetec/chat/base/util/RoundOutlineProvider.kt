/*
 * Clips a view to a rounded rectangle covering its full bounds; the default radius of 0 gives
 * square corners.
 */
package com.caldetec.chat.base.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Int = 0) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null view gives a 0×0 outline.
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        outline?.setRoundRect(0, 0, width, height, radius.toFloat())
    }
}
