package com.caldetec.chat.page

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.idleUntil
import com.caldetec.chat.model.Gender
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The role screens against the API stand-in: a role photo set as the chat background (job 2) and
 * a custom role refused without a name, then created and listed (job 3). The role conversation
 * (job 1) waits in src/unbuilt with its test (src/unbuilt/test) for the paywall's classes.
 */
@RunWith(RobolectricTestRunner::class)
class RoleConversationTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /** The text of the newest toast (ToastMaker shows it in its own view). */
    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun rolePhotoIsReportedAndSetAsChatBackground() {
        val url = "https://example.invalid/files/mira_1.png"
        val events = mutableListOf<EventWrapper>()
        EventIntentLiveData.liveEvent.observeForever { events.add(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRolePhotoActivity::class.java)
            .putExtra("url", url).putExtra("role_id", "r_gardener")
            .putExtra("from_source", ChatRolePhotoActivity.FROM_ROLE_PHOTO)
        val activity = Robolectric.buildActivity(ChatRolePhotoActivity::class.java, intent).setup().get()
        // The photo is told to the server (/chat/user/role/image).
        idleUntil { server.posted("chat/user/role/image").isNotEmpty() }
        val posted = server.posted("chat/user/role/image").single()
        assertEquals("r_gardener", posted.get("role_id").asString)
        assertEquals(url, posted.get("image_url").asString)

        activity.findViewById<View>(R.id.btn_set_background).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val config = RoleConfigStore.get("r_gardener")
        assertEquals(url, config.userSetBackground)
        assertEquals("", config.roleAvatar)
        assertTrue(events.any { it.event == "change_chat_bg" })
        assertEquals("Success", latestToast())
    }

    @Test
    fun customRoleWithoutNameIsRefusedAndANamedOneIsListed() {
        val activity = Robolectric.buildActivity(CustomRoleActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.custom_name_error1), latestToast())
        assertTrue(UserRoleListManager.roleList.value.orEmpty().none { it.isCustomRole })

        val viewModel = AddCustomRoleViewModel()
        viewModel.updateRole("Nova", Gender.FEMALE.value)
        viewModel.updateGreeting("Hi, I am Nova.")
        viewModel.updateDescription("{{char}} paints with {{user}}.")
        viewModel.updateAvatar("/data/avatar.jpg")
        viewModel.updatePhotos(listOf("/data/photo1.jpg"))
        runBlocking { viewModel.save() }
        shadowOf(Looper.getMainLooper()).idle()
        val role = UserRoleListManager.roleList.value.orEmpty().single { it.isCustomRole }
        assertEquals("Nova", role.roleName)
        assertEquals(Gender.FEMALE.value, role.gender)
        assertEquals("Hi, I am Nova.", role.prologue.text)
        assertEquals("file:///data/avatar.jpg", role.roleIcon)
        assertEquals(role, UserRoleListManager.findRole(role.roleId))
        assertNull(UserRoleListManager.findRole("custom_missing"))
    }
}
