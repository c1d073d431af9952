/*
 * View and Activity helpers for bulk visibility and listener setup, a looping shake, rounded
 * outline clipping, saving a bitmap to the image store, replacing a colour's alpha and click
 * throttling. Throttling keeps its state on each View as a Long tag under a fixed key, so the
 * check needs no extra fields.
 */
package com.caldetec.chat.base.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ToastUtils
import com.caldetec.chat.base.R

fun setVisibilityAll(visibility: Int, vararg views: View?) {
    views.forEach { view ->
        view?.visibility = visibility
    }
}

/**
 * 为所有视图设置 OnClickListener
 */
fun setOnClickAll(views: Array<out View?>, block: (View) -> Unit) {
    // One listener instance is shared by all views, and null entries in the array are skipped.
    val listener = object : View.OnClickListener {
        override fun onClick(v: View) = block(v)
    }

    views.forEach { view ->
        view?.setOnClickListener(listener)
    }
}

fun setOnLongClickAll(views: Array<out View?>, block: (View) -> Boolean) {
    val listener = object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean = block(v)
    }

    views.forEach {
        it?.setOnLongClickListener(listener)
    }
}

/**
 * 所有传入的 View 开启抖动动画
 */
fun shakeViews(vararg views: View) {
    // 创建一个列表来存储每个 View 的动画
    val animators = mutableListOf<Animator>()

    // 遍历所有传入的 View，为每个 View 设置抖动动画
    views.forEach { view ->
        val anim = ObjectAnimator.ofFloat(
            view, "translationX",
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, -14.0f, 14.0f,
            -10.0f, 10.0f, -6.0f, 6.0f, -3.0f, 3.0f, 0.0f
        )
        // With 20 evenly spaced keyframes over 2000 ms, the view holds still for about the first
        // 1050 ms, then shakes with offsets shrinking from 14 to 3 pixels and back to 0.
        anim.duration = 2000
        anim.repeatCount = ValueAnimator.INFINITE
        animators.add(anim)
    }

    // 使用 AnimatorSet 来同时播放所有动画
    val animatorSet = AnimatorSet()
    // playTogether starts every view's animator at once, and because the durations are equal the
    // views keep shaking in step.
    animatorSet.playTogether(animators)
    animatorSet.start()
}

private fun Context.navigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * clipToOutline must be true for the outline from RoundOutlineProvider to clip drawing; radius
 * defaults to 0.
 */
fun View.setRoundOutline(radius: Int = 0) {
    clipToOutline = true
    outlineProvider = RoundOutlineProvider(radius)
}

fun Activity.saveBitmapToGallery(bitmap: Bitmap?) {
    if (bitmap == null) {
        ToastUtils.showShort(getString(R.string.toast_failed))
        return
    }

    runCatching {
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // < Android 10
            // insertImage gives null when nothing was saved, which ends in the failure toast.
            val saved =
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", "");
            checkNotNull(saved)
        } else {
            // >= Android 10

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING 1 hides the new entry until the JPEG is written and the later update
                // resets it to 0.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val resolver = contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let { resolver.openOutputStream(it) }?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // If insert returned null, the !! throws inside runCatching, so the failure toast is
            // shown instead of the success one.
            contentResolver.update(uri!!, contentValues, null, null)
        }
    }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort(getString(R.string.toast_failed))
    }.onSuccess {
        ToastUtils.showShort(getString(R.string.toast_result_activity_saved))
    }
}

@ColorInt
fun withAlpha(alpha: Float, @ColorInt color: Int): Int {
    // Alpha is clamped to 0..1, scaled to 0..255 and shifted into the top byte, replacing the
    // colour's own alpha; e.g. 0.5 with 0xFF336699 gives 127, so the result is 0x7F336699.
    return (255 * alpha.coerceIn(0F, 1F)).toInt().coerceIn(0, 255)
        .shl(24) + (color and 0x00FFFFFF)
}

/**
 * 默认防抖间隔 500ms
 */
private const val DEFAULT_CLICK_INTERVAL = 500

/**
 * 防抖 Tag
 */
private const val CLICK_TIME_TAG_KEY = -2076695469

/**
 * 使用默认防抖间隔判断 View 是否处于防抖间隔内
 */
fun View.isClickThrottled(): Boolean {
    // Passing 0 selects DEFAULT_CLICK_INTERVAL, 500 ms.
    return isClickThrottled(0L)
}

/**
 * 判断 View 是否处于防抖间隔内（重复点击）
 */
fun View.isClickThrottled(debounceIntervalMillis: Long): Boolean {
    // 初始化防抖时间
    val debounceInterval = if (debounceIntervalMillis == 0L) {
        DEFAULT_CLICK_INTERVAL.toLong()
    } else {
        debounceIntervalMillis
    }

    val currentTimeMillis = System.currentTimeMillis()
    val lastClickTime = if (getTag(CLICK_TIME_TAG_KEY) != null) getTag(CLICK_TIME_TAG_KEY) as Long else 0L

    // 记录时间晚于当前时间，重置
    if (lastClickTime > currentTimeMillis) {
        // A stored time in the future, e.g. after the clock moved back, is cleared and the click
        // is allowed; this click is not stored, so the next one passes too.
        setTag(CLICK_TIME_TAG_KEY, 0L)
        return false
    }

    // 小于防抖间隔，视为重复点击
    if ((currentTimeMillis - lastClickTime) < debounceInterval) {
        // Throttled clicks do not update the tag, so the interval counts from the last accepted
        // click: last 1000, now 1300 and interval 500 give 300 < 500, so the click is throttled.
        return true
    }

    setTag(CLICK_TIME_TAG_KEY, currentTimeMillis)
    return false
}
