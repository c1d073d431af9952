package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that holds the chat list; the screen turns child clipping on and off as the list scrolls.
 */
class ClipFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
