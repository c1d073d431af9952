/*
 * Opens ConversationGalleryActivity for a role added to UserRoleListManager and drives its save
 * button, video-mode switch and role banner under Robolectric. The first test reads
 * RoleConfigStore and AppCache after each save to see what was written, and takes the paywall
 * start from the activity's shadow. The second test finds the view holder of the banner's current
 * page through the RecyclerView inside ViewPager2. It compares the video view's visibility before
 * and after a click.
 */
package com.caldetec.chat.page

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import CalneVo.AppCache
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.idleUntil
import com.caldetec.chat.ui.adapter.RoleMediaAdapter
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The conversation's background page (page 0 of ConversationGalleryActivity).
 * Without VIP, saving in video mode opens the paywall ("chat_setting") and sets nothing; a free
 * avatar with video mode off becomes the conversation's background. In video mode, a tap on the
 * page on show keeps its video.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationBackgroundTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    @Test
    fun videoModeNeedsVipAndAFreeAvatarIsSet() {
        // There is one avatar and one animation, so the values saved below can only be these.
        UserRoleListManager.addRole(RoleItem(roleId = "r_gardener", roleName = "Mira").apply {
            roleAvatars = listOf("https://example.invalid/mira.png")
            roleAnimations = listOf("https://example.invalid/mira.mp4")
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationGalleryActivity::class.java)
            .putExtra("role_id", "r_gardener")
        val activity = Robolectric.buildActivity(ConversationGalleryActivity::class.java, intent).setup().get()
        // The wait for the save button ensures the page is laid out before the switch is looked
        // up.
        idleUntil { activity.findViewById<View>(R.id.save_button) != null }
        val switch = activity.findViewById<CompoundButton>(R.id.video_mode_switch)
        // The switch is checked in code. With no VIP, the save below opens the paywall.
        switch.isChecked = true
        activity.findViewById<View>(R.id.save_button).performClick()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall.component?.className)
        assertEquals("chat_setting", paywall.getStringExtra("enter_from"))
        // The empty avatar shows that the refused save wrote nothing for the role.
        assertEquals("", RoleConfigStore.get("r_gardener").roleAvatar)

        switch.isChecked = false
        Thread.sleep(600) // past the save button's click throttle
        activity.findViewById<View>(R.id.save_button).performClick()
        val config = RoleConfigStore.get("r_gardener")
        assertEquals("https://example.invalid/mira.png", config.roleAvatar)
        assertEquals("https://example.invalid/mira.mp4", config.roleAnimation)
        // The switch was off at this save, so AppCache stores false.
        assertFalse(AppCache.getVideoModelSwitch())
        // The accepted save finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappingTheShownPageKeepsItsVideo() {
        UserRoleListManager.addRole(RoleItem(roleId = "r_keeper", roleName = "Ossian").apply {
            roleAvatars = listOf("https://example.invalid/a.png", "https://example.invalid/b.png")
            roleAnimations = listOf("https://example.invalid/a.mp4", "https://example.invalid/b.mp4")
        })
        // Video mode is on before the activity opens, so the pages start in video mode.
        AppCache.setVideoModelSwitch(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationGalleryActivity::class.java)
            .putExtra("role_id", "r_keeper")
        val activity = Robolectric.buildActivity(ConversationGalleryActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<View>(R.id.save_button) != null }
        val banner = activity.findViewById<Banner<*, *>>(R.id.role_banner)
        // ViewPager2 keeps its pages in a RecyclerView, its first child, which is how a page's
        // view holder can be found.
        val list = banner.viewPager2.getChildAt(0) as RecyclerView
        fun shown(): RoleMediaAdapter.ViewHolder {
            // Idling first applies layout and page changes posted to the main looper before the
            // lookup.
            shadowOf(Looper.getMainLooper()).idle()
            // currentItem is the adapter position of the page on show. If no holder is bound
            // there, the cast of null throws.
            return list.findViewHolderForAdapterPosition(banner.currentItem) as RoleMediaAdapter.ViewHolder
        }
        // The player's first child is its video view.
        assertEquals(View.VISIBLE, shown().binding.videoPlayerView.getChildAt(0).visibility)
        // The click goes to the root of the shown page. shown() is called again afterwards, so the
        // holder is looked up anew.
        shown().binding.root.performClick()
        assertEquals(View.VISIBLE, shown().binding.videoPlayerView.getChildAt(0).visibility)
    }
}
