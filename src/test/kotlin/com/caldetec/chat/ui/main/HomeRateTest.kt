package com.caldetec.chat.ui.main

import android.os.Looper
import android.view.View
import CalneVo.AppCache
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.help.ForegroundTracker
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.dialog.AppRateDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In-app review: back on the main screen from a role chat, in the app's second session (it left the
 * foreground and came back), the rating tip shows once; its "rate" marks the app rated and asks the
 * served review library for the review.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRateTest {

    @get:Rule
    val standIn = StandInServerRule()

    /** As a new process starts: no activity started yet, no session counted. */
    @Before
    fun newProcess() {
        val callbacks = ForegroundTracker::class.java.getDeclaredField("lifecycleCallbacks").apply { isAccessible = true }.get(null)
        callbacks.javaClass.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(callbacks, 0)
        HomeActivity.sessionCount = 0
    }

    @Test
    fun rateTipAfterAChatInTheSecondSessionAsksForTheReview() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The app leaves the foreground and comes back: its second session.
        home.pause().stop().restart().start().resume()
        ConversationChatActivity.start(home.get(), RoleItem(roleId = "r_gardener", roleName = "Mira"), showAd = false)
        val chat = generateSequence { shadowOf(home.get()).nextStartedActivity }
            .first { it.component?.className == ConversationChatActivity::class.java.name }
        Robolectric.buildActivity(ConversationChatActivity::class.java, chat).create()

        home.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = home.get().supportFragmentManager.fragments.filterIsInstance<AppRateDialog>().single()
        assertFalse(AppCache.hasAppRate())
        tip.requireView().findViewById<View>(R.id.tv_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppCache.hasAppRate())
    }
}
