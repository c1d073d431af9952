package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Video view of the role video screen.
 */
class CustomVideoView : VideoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
