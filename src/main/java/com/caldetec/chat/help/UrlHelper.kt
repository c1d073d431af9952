package com.caldetec.chat.help

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View

/**
 * Makes the web addresses in an answer's text tappable.
 */
object UrlHelper {

    /**
     * The text with each web address (as android.util.Patterns.WEB_URL finds it) made a span that
     * hands the address to onClick; text without one comes back unchanged.
     */
    fun parseUrls(text: String, onClick: (String) -> Unit): CharSequence {
        val matcher = Patterns.WEB_URL.matcher(text)
        var spannable: SpannableString? = null
        while (matcher.find()) {
            val url = matcher.group()
            val target = spannable ?: SpannableString(text).also { spannable = it }
            target.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(url)
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable ?: text
    }
}
