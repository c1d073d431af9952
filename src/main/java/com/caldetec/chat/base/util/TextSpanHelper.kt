package com.caldetec.chat.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Clickable link texts inside a plain text.
 */
object TextSpanHelper {

    /**
     * Shows source in tv with the first occurrence of first and of second as clickable links in
     * color (underlined); a link text absent from source stays plain.
     */
    fun setClickableSpans(
        tv: TextView,
        source: String,
        first: String,
        second: String,
        @ColorInt color: Int,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit
    ) {
        val spannable = SpannableString(source)
        addLink(spannable, source.indexOf(first), first.length, color, onFirstClick)
        addLink(spannable, source.indexOf(second), second.length, color, onSecondClick)
        tv.text = spannable
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = 0
    }

    private fun addLink(spannable: SpannableString, start: Int, length: Int, color: Int, onClick: () -> Unit) {
        if (start < 0 || length == 0) {
            return
        }
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
