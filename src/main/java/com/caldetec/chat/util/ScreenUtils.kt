/*
 * Context extension properties that read screen and system-bar sizes; each getter recomputes its
 * value on every access.
 */
package com.caldetec.chat.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

val Context.scaledScreenWidth: Int
    get() = displayMetrics.widthPixels.dpToPx(this)

val Context.screenWidth: Int
    get() = displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = displayMetrics.heightPixels

val Context.statusBarHeight: Int
    get() {
        var statusBarHeight = 0
        // getIdentifier returns 0 when the resource does not exist, so the guard then leaves the
        // height at 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }


val Context.navigationBarHeight: Int
    get() {
        val wm= getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val metrics = DisplayMetrics()
        try {
            // 通过反射获取屏幕真实尺寸
            val method = Class.forName("android.view.Display")
                .getMethod("getRealMetrics", DisplayMetrics::class.java)
            // getRealMetrics fills in the full display size. Subtracting the app-usable display
            // height gives the bar size; for example, 2400 - 2280 gives 120.
            method.invoke(display, metrics)
            return metrics.heightPixels - display.height
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  0
    }
