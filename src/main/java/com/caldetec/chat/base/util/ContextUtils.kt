/*
 * Context extensions launch activities, share or copy text and test media volume. Generic helpers
 * post blocks to the main thread after a delay, catch failures and report them to Crashlytics as a
 * Result, or time a block and log the milliseconds through YoloLog.
 */
package com.caldetec.chat.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.caldetec.chat.base.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.log.YoloLog

fun Context.isMuted(): Boolean {
    val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
    // Only the music stream is read, so zero volume there counts as muted whatever the other
    // streams are set to.
    return volume == 0
}

fun Context?.openActivity(clz: Class<*>) {
    runCatching {
        // A null receiver makes this a no-op; any exception from startActivity is recorded and
        // printed, not rethrown.
        this?.startActivity(Intent(this, clz))
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
        it.printStackTrace()
    }
}

fun Context.shareText(text: String?) {
    text ?: return
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_url)))
}

fun Context.copyToClipboard(text: String?) {
    if (text.isNullOrBlank()) {
        return
    }

    val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    myClipboard.setPrimaryClip(
        ClipData.newPlainText(
            getString(R.string.copy_content),
            text
        )
    )
}

fun <R> Long.runDelayed(block: () -> R) {
    // The receiver is the delay in milliseconds, so 300L.runDelayed { } runs after 300 ms on the
    // main thread; the block's result is dropped and nothing is returned to cancel it.
    Handler(Looper.getMainLooper()).postDelayed({
        block()
    }, this)
}

fun <T : Any?, R> T?.runDelayedWith(delay: Long, block: (T?) -> R) {
    Handler(Looper.getMainLooper()).postDelayed({
        block(this)
    }, delay)
}

fun <R> runLogged(block: () -> R): Result<R> {
    return runCatching {
        block()
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
        it.printStackTrace()
    }
}

fun <T: Any?, R> T?.runLoggedWith(block: (T?) -> R): Result<R?> {
    return runCatching {
        block(this)
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
        it.printStackTrace()
    }
}

inline fun <R> measureTagged(tag: String? = null, block: () -> R): R {
    val startTime = System.currentTimeMillis()
    val r = block()
    // The tag becomes e.g. "list@yolo_runtime", or "null@yolo_runtime" when omitted; if block
    // throws, nothing is logged.
    YoloLog.d("$tag@yolo_runtime", "${System.currentTimeMillis() - startTime}ms")
    return r
}

inline fun <T: Any?, R> T?.measureTaggedWith(tag: String? = null, block: (T?) -> R): R {
    val startTime = System.currentTimeMillis()
    val r = block(this)
    YoloLog.d("$tag@yolo_runtime", "${System.currentTimeMillis() - startTime}ms")
    return r
}
