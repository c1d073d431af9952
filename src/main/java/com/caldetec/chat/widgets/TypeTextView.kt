package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that types a text out one character at a time and calls the complete listener once
 * the whole text shows.
 */
class TypeTextView : AppCompatTextView {

    private var typeText: String = ""
    private var typedLength = 0
    private var completeListener: (() -> Unit)? = null

    private val typeTask = object : Runnable {
        override fun run() {
            if (typedLength >= typeText.length) {
                completeListener?.invoke()
                return
            }
            typedLength++
            text = typeText.substring(0, typedLength)
            postDelayed(this, TYPE_DELAY_MS)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Clears the view and types [content] out from its first character.
     */
    fun startWithText(content: String) {
        removeCallbacks(typeTask)
        typeText = content
        typedLength = 0
        text = ""
        post(typeTask)
    }

    /**
     * Stops typing and shows [content] as it is; the complete listener is not called.
     */
    fun stopTask(content: String) {
        removeCallbacks(typeTask)
        typedLength = typeText.length
        text = content
    }

    fun setCompleteListener(listener: () -> Unit) {
        completeListener = listener
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(typeTask)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TYPE_DELAY_MS = 30L
    }
}
