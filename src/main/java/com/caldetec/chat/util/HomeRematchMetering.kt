/*
 * Top-level view helpers for three jobs: turning system-bar insets into padding or margins,
 * testing whether a view is visible enough or under a touch, and debouncing clicks. Each inset
 * helper installs a ViewCompat listener when enabled and clears it with null when disabled, and
 * returns the insets unchanged so child views still receive them. The margin helpers read the
 * view's starting margin once, at enable time, and add the inset to that base, so repeated inset
 * passes never stack. Debouncing keeps the last accepted click time in a view tag, so each view
 * tracks its own timestamp.
 */
@file:JvmName("HomeRematchMetering")

package com.caldetec.chat.util

import android.content.res.Configuration
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

fun View.setTopInsetPadding(enable: Boolean) =
    if (enable) ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Only the top padding changes; left, right and bottom keep their current values, and in
        // landscape the top padding is forced to 0.
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

        v.setPadding(
            v.paddingLeft,
            if (isLandscape) 0 else topInset,
            v.paddingRight,
            v.paddingBottom
        )
        insets
    }
    else ViewCompat.setOnApplyWindowInsetsListener(this, null)

/**
 * Null or fully off-screen views give false. Example: width 200 with a visible rect starting at
 * left 50 gives (200-50)/200 = 0.75, so 75 passes a percent of 70.
 */
fun isVisiblePercentAtLeast(view: View?, percent: Int): Boolean {
    if (view == null) return false

    val rect = Rect()
    val isVisible = view.getLocalVisibleRect(rect)
    if (!isVisible) return false

    val totalHeight = view.height.toDouble()
    val totalWidth = view.width.toDouble()
    val left = rect.left.toDouble()
    val top = rect.top.toDouble()
    val right = rect.right.toDouble()
    val bottom = rect.bottom.toDouble()

    // only the first clipped edge is taken into account
    val ratio = when {
        left != 0.0 -> (totalWidth - left) / totalWidth
        right != totalWidth -> right / totalWidth
        top != 0.0 -> (totalHeight - top) / totalHeight
        bottom != totalHeight -> bottom / totalHeight
        else -> 1.0
    }

    // A percent of 0 or less is met by any partly visible view.
    return (ratio * 100) >= percent
}

fun View.setTopInsetMargin(enable: Boolean) =
    if (enable) {
        // This base margin is captured before the listener exists, so each later inset pass
        // computes from the same value instead of the already adjusted margin.
        val topMargin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val isLandscape =
                this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

            // The listener requires MarginLayoutParams at dispatch time; any other type makes this
            // cast throw.
            val lp = v.layoutParams as MarginLayoutParams
            lp.setMargins(
                lp.leftMargin,
                topMargin + (if (isLandscape) 0 else topInset),
                lp.rightMargin,
                lp.bottomMargin
            )
            // Assigning layoutParams back is what makes the view request a new layout with the
            // changed margin.
            v.layoutParams = lp
            insets
        }
    } else ViewCompat.setOnApplyWindowInsetsListener(this, null)


fun View.setBottomInsetPadding(enable: Boolean) =
    if (enable) ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.apply {
            // Bottom padding is applied only when the inset does not exceed
            // context.navigationBarHeight; otherwise the previous padding stays.
            if( bottomInset <= context.navigationBarHeight) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottomInset)
            }
        }
        insets
    }
    else ViewCompat.setOnApplyWindowInsetsListener(this, null)


fun View.setBottomInsetMargin(enable: Boolean) =
    if (enable) {
        // Example: a default margin of 16 and an inset of 48 give a bottom margin of 64.
        val bottomDefaultMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            if( bottomInset <= v.context.navigationBarHeight) {
                val lp = v.layoutParams as MarginLayoutParams
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottomInset + bottomDefaultMargin)
                v.layoutParams = lp
            }
            insets
        }
    }
    else ViewCompat.setOnApplyWindowInsetsListener(this, null)

/**
 * Set the right inset as padding.
 * */
fun View.setRightInsetPadding(enable: Boolean) =
    if (enable) ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val rightInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right
        v.apply {
            if( rightInset <= context.navigationBarHeight) {
                setPadding(paddingLeft, paddingTop, rightInset, paddingBottom)
            }
        }
        insets
    }
    else ViewCompat.setOnApplyWindowInsetsListener(this, null)

/**
 * Check is multiple views are touched
 * */
fun isAnyTouchInside(event: MotionEvent?, vararg views: View?): Boolean {
    // Null views are skipped, the first hit returns true, and an empty list gives false.
    views.forEach { view ->
        if(view != null) {
            if(isTouchInsideVisibleView(event, view))
                return true
        }
    }
    return false
}

/**
 * Check is view touched
 * */
fun isTouchInsideVisibleView(event: MotionEvent?, view: View?): Boolean {
    // Views that are INVISIBLE or GONE never count as touched.
    if (view == null || event == null || view.visibility != View.VISIBLE) return false

    val viewLocation = IntArray(2)
    view.getLocationOnScreen(viewLocation)

    val top = viewLocation[1]
    val bottom = top + view.height
    val left = viewLocation[0]
    val right = left + view.width

    val rawX = event.rawX
    val rawY = event.rawY

    // rawX and rawY are screen coordinates, matching getLocationOnScreen. The strict comparisons
    // exclude the edges: for a view at x 100 with width 50, rawX 100 fails and rawX 120 passes.
    return rawX > left && rawX < right && rawY > top && rawY < bottom
}

private const val debounceMillis      = 500
/**
 * This key is passed to getTag and setTag, and the stored value is read back as a Long.
 */
private const val LAST_CLICK_TAG_KEY  = -2076695469        /* must be unique */

/**
 * Check and add debounce time to view click.
 *
 * View was clicked before debounceMillis limit so click is ignored
 * @return true
 *
 * Ok to click view as debounceMillis limit has passed
 * @return false
 */
fun View.isDebounced(debounceMillis: Long): Boolean {
    //use default debounceMillis if actual param is 0
    val actualDebounce= if(debounceMillis==0L) com.caldetec.chat.util.debounceMillis.toLong() else debounceMillis

    val currTime = System.currentTimeMillis()
    val lastClickTime = if (this.getTag(LAST_CLICK_TAG_KEY) != null) this.getTag(LAST_CLICK_TAG_KEY) as Long else 0L

    if (lastClickTime > currTime) {   //in case user changes current system datetime
        // After the reset, the next click is measured against 0, so it passes and records a fresh
        // time.
        this.setTag(LAST_CLICK_TAG_KEY, 0L)
        return false
    }
    else if (currTime - lastClickTime < actualDebounce) {
        return true
    }

    // The time is stored only for accepted clicks, so the window runs from the last accepted one.
    // Clicks at 0, 300 and 600 ms: the one at 300 is ignored and the one at 600 is accepted.
    this.setTag(LAST_CLICK_TAG_KEY, currTime)
    return false
}

/**
 * Check with default debounce value
 */
fun View.isDebouncedDefault() : Boolean {
    // Passing 0 makes isDebounced use the 500 ms default.
    return isDebounced(0)
}

/**
 * Add OnclickListener to multiple views
 * */
fun setDebouncedClickListeners(v: Array<View?>, block: (v: View) -> Unit) {
    // One listener object is shared by every view, yet the debounce state stays per view because
    // it lives in each view's tag.
    val listener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if(view.isDebouncedDefault())
                return

            block(view)
        }
    }

    v.forEach {
        it?.setOnClickListener(listener)
    }
}

/**
 * Set the left, top and bottom insets as padding.
 * */
fun View.setLeftTopBottomInsetPadding(enable: Boolean) =
    if (enable) ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape the left padding takes the system-bar left inset and the top is 0; in
        // portrait it is the reverse. Right padding is kept, and the bottom is the inset only when
        // it does not exceed context.navigationBarHeight, else 0.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomInset = systemBars.bottom
        v.apply {
            setPadding(
                (if (isLandscape) systemBars.left else 0),
                (if (isLandscape) 0 else systemBars.top),
                paddingRight,
                (if( bottomInset <= context.navigationBarHeight) bottomInset else 0))
        }
        insets
    }
    else ViewCompat.setOnApplyWindowInsetsListener(this, null)
