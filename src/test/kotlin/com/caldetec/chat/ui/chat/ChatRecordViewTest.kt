package com.caldetec.chat.ui.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.bot.R
import com.caldetec.chat.ui.chat.record.ChatRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Voice input's record panel: holding the record button records to a file that send hands over;
 * a press shorter than a second is refused with its toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElonChatApplication::class)
class ChatRecordViewTest {

    private fun panel(): ChatRecordView {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        // ChatFragment resets the panel each time it opens it (bottom state 3).
        return ChatRecordView(context).apply { resetRecordingUi() }
    }

    private fun View.touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
    }

    @Test
    fun heldRecordingIsSent() {
        // The recorded file is played back from its path; Robolectric's player is told its length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_500, 0) }
        val view = panel()
        var started = false
        var sent: String? = null
        view.onStartRecord = { started = true }
        view.onSendRecord = { sent = it }
        val record = view.findViewById<View>(R.id.iv_record)

        record.touch(MotionEvent.ACTION_DOWN)
        Thread.sleep(1_200)
        shadowOf(Looper.getMainLooper()).idle()
        record.touch(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(started)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_send).visibility)
        view.findViewById<View>(R.id.tv_send).performClick()
        val path = sent!!
        assertTrue(path, path.contains("/video_") && path.endsWith(".mp4"))
    }

    @Test
    fun tooShortPressIsRefused() {
        // The press ends the same way whether the finger lifts or the system cancels it.
        for (end in listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)) {
            val view = panel()
            var refreshed = false
            view.onRefreshRecord = { refreshed = true }
            val record = view.findViewById<View>(R.id.iv_record)

            record.touch(MotionEvent.ACTION_DOWN)
            record.touch(end)
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(refreshed)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_short_speak), ShadowToast.getTextOfLatestToast()?.toString() ?: shownToastText())
        }
    }

    /** ToastMaker shows its own layout; its text view holds the message. */
    private fun shownToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.tv_toast_content)?.text?.toString()
}
