/*
 * Extension helpers for Android views, ViewPager listeners, SIM country checks, clickable HTML
 * text and navigation. Each ViewPager helper wraps lambdas in a listener, registers it and returns
 * it. The only shared state is the read-only code lists at the top. openUrl picks between
 * GooglePlayUtils and openInBrowser, and the reified startActivity builds an explicit Intent for
 * the target Activity type.
 */
package com.bribeza.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager

import com.bribeza.repository.http.util.PhoneInfoUtils

// Mobile country codes matched against the device's SIM
private val mccCodes = arrayListOf(
    "420",
    "424", // 阿拉伯
    "502", // 马来西亚
    "286", // 土耳其
    "250", // 俄罗斯
    "724", // 巴西
    "255", // 乌克兰
    "310", // 美国
    "302", // 加拿大
    "346",
    "208", // 法国
    "262", // 德国
    "440", // 日本
    "520", // 泰国
)

private val countryCodes = arrayListOf(
    "SA", // 阿拉伯
    "AE", // 阿拉伯
    "MY", // 马来西亚
    "TR", // 土耳其
    "RU", // 俄罗斯
    "BR", // 巴西
    "UA", // 乌克兰
    "US", // 美国
    "CA", // 加拿大
    "GB", // 英国
    "FR", // 法国
    "DE", // 德国
    "JP", // 日本
    "TH", // 泰国
)

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * GONE also drops the view from layout, so neighbours take its space; showView restores it with
 * VISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * Each callback defaults to a no-op, so callers pass only the ones they need. Keep the returned
 * listener to detach it later with removeOnPageChangeListener.
 */
fun ViewPager.addOnPageChangeListener(
    onPageScrollStateChanged: (state: Int) -> Unit = {},
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit =
        { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {}
): ViewPager.OnPageChangeListener {
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged.invoke(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    }
    // A member function beats an extension with the same signature, so this call registers with
    // ViewPager itself rather than recursing into this helper.
    addOnPageChangeListener(onPageChangeListener)
    return onPageChangeListener
}

fun ViewPager.addOnPageScrolledListener(
    action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit
): ViewPager.OnPageChangeListener {
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            action.invoke(position, positionOffset, positionOffsetPixels)
        }

        // Only onPageScrolled is forwarded here; the other two callbacks are ignored on purpose.
        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }
    addOnPageChangeListener(onPageChangeListener)
    return onPageChangeListener
}

fun ViewPager.addOnPageScrollStateChangedListener(
    action: (state: Int) -> Unit
): ViewPager.OnPageChangeListener {
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            action.invoke(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {}
    }
    addOnPageChangeListener(onPageChangeListener)
    return onPageChangeListener
}

fun ViewPager.addOnPageSelectedListener(
    action: (position: Int) -> Unit
): ViewPager.OnPageChangeListener {
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            action.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }
    }
    addOnPageChangeListener(onPageChangeListener)
    return onPageChangeListener
}

/**
 * Returns true only when the value from PhoneInfoUtils.getMcc equals one of the strings in
 * mccCodes exactly.
 */
fun Context.isMccInList(): Boolean {
    return mccCodes.contains(PhoneInfoUtils.getMcc(this))
}

fun TextView.setHtmlClickableText(
    str: String, discolorStr: String, @ColorInt color: Int,
    callBack: (View) -> Unit
) {
    // discolorStr is later searched in the parsed plain text, not in this HTML source. It must
    // match the visible words without tags.
    val htmlText = Html.fromHtml(str)
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(htmlText)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callBack.invoke(widget)
        }
    }
    // ClickableSpan on its own draws link styling. This second span on the same range sets the
    // given color and turns the underline off.
    val clickableSpan2 = object : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    val text = spannableStringBuilder.toString()
    // Only the first match is styled. Example: str "Read <b>Terms</b>" becomes "Read Terms", and
    // discolorStr "Terms" gives startIndex 5 and the range 5 to 10. If there is no match, the text
    // is shown plain.
    val startIndex = text.indexOf(discolorStr)
    if (startIndex >= 0) {
    spannableStringBuilder.setSpan(
        clickableSpan, startIndex, startIndex + discolorStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableStringBuilder.setSpan(
        clickableSpan2, startIndex, startIndex + discolorStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    }
    // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableStringBuilder)
}

fun Context.openUrl(url: String) {
    // Blank or whitespace-only URLs are ignored silently.
    if (url.isBlank()) {
        return
    }
    val uri: Uri = Uri.parse(url)
    if (uri.scheme == "market" || uri.host?.contains("play.google.com") == true) {
        GooglePlayUtils.openGooglePlay(this, url)
    } else {
        openInBrowser(url)
    }
}

fun Context.openInBrowser(url: String) {
    val intent = Intent()
    // FLAG_ACTIVITY_NEW_TASK lets this run from a non-Activity Context such as the application,
    // where startActivity would otherwise throw.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(url)
    // If no app can handle the URI, the ActivityNotFoundException from startActivity reaches the
    // caller.
    startActivity(intent)
}

/**
 * reified needs inline so that T::class.java is known at the call site. Any bundle given is merged
 * into the Intent's extras.
 */
inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}
