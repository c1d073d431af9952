package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list whose left and right edges fade out while there is more to scroll that way.
 */
class FadingHorEdgeRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        isHorizontalFadingEdgeEnabled = true
        isVerticalFadingEdgeEnabled = false
    }
}
