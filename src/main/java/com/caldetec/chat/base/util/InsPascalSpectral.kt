/*
 * Extension functions that set a TextView's text from HTML and make one or two substrings of the
 * rendered text clickable. Each matched substring gets its own ClickableSpan, drawn underlined in
 * the given colour and calling its own callback. A substring that is not found is left plain, but
 * the text is still set.
 */
package com.caldetec.chat.base.util

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.setClickableText(
    str: String,
    discolorStr: String,
    @ColorInt color: Int,
    callBack: (view: View) -> Unit
) {
    val spanStr = SpannableStringBuilder().run {
        // Html.fromHtml removes tags, so the searches below run on rendered text: "Agree to
        // <b>Terms</b>" becomes "Agree to Terms".
        append(Html.fromHtml(str))
    }
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = callBack(widget)
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true;
        }
    }

    // Only the first occurrence is marked; for "Agree to Terms" and "Terms", indexOf gives 9 and
    // the span covers 9 to 14.
    val startIndex = spanStr.toString().indexOf(discolorStr)
    if (startIndex >= 0) {
        spanStr.setSpan(
            clickSpan,
            startIndex,
            startIndex + discolorStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, the ClickableSpan would be drawn but never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = spanStr
}


fun TextView.setTwoClickableText(
    str: String,
    firstStr: String,
    secondStr: String,
    @ColorInt color: Int,
    firstOnClick: (view: View) -> Unit,
    secondOnClick: (view: View) -> Unit
) {
    val spanStr = SpannableStringBuilder().run {
        append(Html.fromHtml(str))
    }
    val firstClick = object : ClickableSpan() {
        override fun onClick(widget: View) = firstOnClick(widget)
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true;
        }
    }
    val secondClick = object : ClickableSpan() {
        override fun onClick(widget: View) = secondOnClick(widget)
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true;
        }
    }

    val startIndex = spanStr.toString().indexOf(firstStr)
    if (startIndex >= 0) {
        spanStr.setSpan(
            firstClick,
            startIndex,
            startIndex + firstStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // This search is independent of the first, so if secondStr falls inside firstStr's range, the
    // two spans overlap.
    val secondStartIndex = spanStr.toString().indexOf(secondStr)
    if (secondStartIndex >= 0) {
        spanStr.setSpan(
            secondClick,
            secondStartIndex,
            secondStartIndex + secondStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    text = spanStr
}
