/*
 * Extension helpers that convert between dp and px using display metrics, format a duration, and
 * check whether a view overlaps the screen.
 */
package com.caldetec.chat.util

import android.content.Context
import android.graphics.Rect
import android.view.View

fun Int.dpToPx(context: Context): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 at density 2.75
    // gives 27.5 + 0.5, truncated to 28.
    return (this * context.displayMetrics.density + 0.5f).toInt()
}

fun Int.pxToDp(context: Context): Float {
    // This divides by scaledDensity, which includes the font scale, rather than by density.
    return this / context.displayMetrics.scaledDensity
}

/**
 * The duration is in seconds. For 3725, hour is 1, min is 2 and second is 5, giving "01:02:05";
 * for 125, the result is "02:05".
 */
fun formatDuration(duration: Long): String {
    val hour = duration / 3600
    val min = (duration - hour * 3600) / 60
    val second = (duration - hour * 3600) % 60
    return if (hour.toInt() == 0) String.format("%02d:%02d", min, second)
    else String.format("%02d:%02d:%02d", hour, min, second)
}


/**
 * 获取view是否在屏幕上
 */
fun View.isVisibleOnScreen(context: Context): Boolean {
    if (this.visibility != View.VISIBLE) {
        return false
    }
    val rect = Rect()
    this.getGlobalVisibleRect(rect)
    // This is true only when the view's global visible rect overlaps the full-screen rect.
    return rect.intersect(Rect(0, 0, context.screenWidth, context.screenHeight))
}
