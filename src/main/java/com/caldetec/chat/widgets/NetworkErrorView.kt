package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Network error panel of the chat screen (fragment_chat).
 */
class NetworkErrorView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
