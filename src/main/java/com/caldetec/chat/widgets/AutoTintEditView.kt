package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input whose hint (the "tint", taken from the layout's hint) is typed out again and again while
 * the keyboard is down. Sending with an empty input sends the tint; once a message is sent the
 * tint is dropped.
 */
class AutoTintEditView : AppCompatEditText {

    private var tint: String = ""
    private var typedLength = 0

    private val typeTask = object : Runnable {
        override fun run() {
            typedLength = if (typedLength >= tint.length) 0 else typedLength + 1
            hint = tint.substring(0, typedLength)
            postDelayed(this, if (typedLength >= tint.length) HOLD_DELAY_MS else TYPE_DELAY_MS)
        }
    }

    constructor(context: Context) : super(context) {
        tint = hint?.toString() ?: ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tint = hint?.toString() ?: ""
    }

    /**
     * The tint the input offers, or "" once it was dropped.
     */
    fun getTint(): String = tint

    /**
     * Keyboard down: the tint is typed out in a loop.
     */
    fun onHideKeyboard() {
        removeCallbacks(typeTask)
        if (tint.isEmpty()) return
        typedLength = 0
        post(typeTask)
    }

    /**
     * Keyboard up: the typing stops and the whole tint shows.
     */
    fun onShowKeyboard() {
        removeCallbacks(typeTask)
        hint = tint
    }

    /**
     * Stops the typing and drops the tint.
     */
    fun stopHint() {
        removeCallbacks(typeTask)
        tint = ""
        hint = ""
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(typeTask)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TYPE_DELAY_MS = 80L
        const val HOLD_DELAY_MS = 1500L
    }
}
