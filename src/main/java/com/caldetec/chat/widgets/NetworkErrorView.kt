package com.caldetec.chat.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.bot.R

/**
 * Network error panel of the chat screen (fragment_chat): a red bar (placeholder look) saying
 * there is no internet connection.
 */
class NetworkErrorView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        setBackgroundColor(Color.parseColor("#FFB3261E"))
        val padding = SizeUtils.dp2px(8f)
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            setText(R.string.not_internet_title)
            setTextColor(Color.WHITE)
        })
    }
}
