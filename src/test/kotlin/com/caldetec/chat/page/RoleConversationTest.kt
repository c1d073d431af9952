/*
 * Exercises ChatRolePhotoActivity and CustomRoleActivity under Robolectric, with a JUnit rule
 * providing a server whose recorded posts are checked. The photo test writes a small PNG to the
 * cache directory and opens the viewer on its file URI. It then follows the photo through the
 * server post, a MediaStore insert recorded by the content resolver shadow, and a background
 * written to RoleConfigStore with a change_chat_bg event. The custom-role test saves through
 * AddCustomRoleViewModel and reads the result from UserRoleListManager. It then reaches the editor
 * from the role's conversation menu and saves a new name. Much of this runs asynchronously, so
 * steps wait with idleUntil or by idling the main looper.
 */
package com.caldetec.chat.page

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.idleUntil
import com.caldetec.chat.model.Gender
import com.caldetec.chat.ui.dialog.RoleEditTipDialog
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import java.io.File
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
 * The role screens against the API stand-in: a role photo saved to the gallery and set as the
 * chat background, and a custom role refused without a name, then created, listed and edited
 * from its conversation.
 */
@RunWith(RobolectricTestRunner::class)
class RoleConversationTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /** The text of the newest toast (ToastMaker shows it in its own view). */
    private fun latestToast(): String? {
        // Idling first lets a toast posted to the main looper show before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // The text field of the custom view is tried first. With no view or no such field, the
        // shadow's plain toast text is used.
        return toast.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun rolePhotoIsReportedSavedAndSetAsChatBackground() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "mira_1.png")
        // A 4×4 ARGB bitmap at quality 100 makes a real PNG file for the viewer to load, and use
        // closes the stream.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This is a file URI, and the server post must carry it back unchanged as image_url.
        val url = Uri.fromFile(photo).toString()
        val events = mutableListOf<EventWrapper>()
        // observeForever records every event without a lifecycle owner.
        EventIntentLiveData.liveEvent.observeForever { events.add(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRolePhotoActivity::class.java)
            .putExtra("url", url).putExtra("role_id", "r_gardener")
            .putExtra("from_source", ChatRolePhotoActivity.FROM_ROLE_PHOTO)
        val controller = Robolectric.buildActivity(ChatRolePhotoActivity::class.java, intent).setup()
        val activity = controller.get()
        // The photo is told to the server (/chat/user/role/image).
        idleUntil { server.posted("chat/user/role/image").isNotEmpty() }
        // single() also checks that the image was posted exactly once.
        val posted = server.posted("chat/user/role/image").single()
        assertEquals("r_gardener", posted.get("role_id").asString)
        assertEquals(url, posted.get("image_url").asString)

        // Saved to the gallery as a JPEG (MediaStore refuses "image/jpg").
        val resolver = shadowOf(activity.contentResolver)
        // Download is tapped only after the loading animation is hidden.
        idleUntil { activity.findViewById<View>(R.id.lottie_loading).visibility != View.VISIBLE }
        activity.findViewById<View>(R.id.btn_download).performClick()
        idleUntil { resolver.insertStatements.isNotEmpty() }
        // single() checks that exactly one row was inserted.
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        activity.findViewById<View>(R.id.btn_set_background).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val config = RoleConfigStore.get("r_gardener")
        assertEquals(url, config.userSetBackground)
        // Setting a background leaves the avatar empty, and the photo goes to userSetBackground.
        assertEquals("", config.roleAvatar)
        assertTrue(events.any { it.event == "change_chat_bg" })
        assertEquals("Success", latestToast())
        // The viewer closes, and Glide releases the photo it delivered.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun customRoleWithoutNameIsRefusedAndANamedOneIsListedAndEditedFromItsConversation() {
        val activity = Robolectric.buildActivity(CustomRoleActivity::class.java).setup().get()
        // The shared list may still hold an earlier test's roles: the refused save adds none.
        val listed = UserRoleListManager.roleList.value.orEmpty().toList()
        activity.findViewById<View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // custom_name_error1 is the toast text expected when the name is left empty.
        assertEquals(activity.getString(R.string.custom_name_error1), latestToast())
        assertEquals(listed, UserRoleListManager.roleList.value.orEmpty())

        // The view model is built directly, outside any activity.
        val viewModel = AddCustomRoleViewModel()
        viewModel.updateRole("Nova", Gender.FEMALE.value)
        viewModel.updateGreeting("Hi, I am Nova.")
        viewModel.updateDescription("{{char}} paints with {{user}}.")
        // A plain path is given here, and it comes back as a file URI in roleIcon.
        viewModel.updateAvatar("/data/avatar.jpg")
        viewModel.updatePhotos(listOf("/data/photo1.jpg"))
        // runBlocking returns only once save has completed, even if save suspends.
        runBlocking { viewModel.save() }
        shadowOf(Looper.getMainLooper()).idle()
        // The single() over isCustomRole needs exactly one custom role in the list at this point.
        val role = UserRoleListManager.roleList.value.orEmpty().single { it.isCustomRole }
        assertEquals("Nova", role.roleName)
        assertEquals(Gender.FEMALE.value, role.gender)
        assertEquals("Hi, I am Nova.", role.prologue.text)
        assertEquals("file:///data/avatar.jpg", role.roleIcon)
        assertEquals(role, UserRoleListManager.findRole(role.roleId))
        // An id that was never added gives null.
        assertNull(UserRoleListManager.findRole("custom_missing"))

        // Its conversation: more -> Edit character opens the editor with the role.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConversationChatActivity.start(host, role, showAd = false)
        val chat = Robolectric.buildActivity(ConversationChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        chat.findViewById<View>(R.id.more_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val more = chat.supportFragmentManager.fragments.filterIsInstance<RoleEditTipDialog>().single().dialog as AlertDialog
        // performItemClick takes a null view, then the position and the id, both 2 here.
        more.listView.performItemClick(null, 2, 2)
        // The editor is built from the intent the chat started, so it receives the role passed
        // there.
        val editor = Robolectric.buildActivity(CustomRoleActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals("Nova", editor.findViewById<EditText>(R.id.name_edit).text.toString())
        // A tag tapped before the description was touched goes at its end.
        editor.findViewById<View>(R.id.insert_user_button).performClick()
        // The tag goes after the existing text, so the saved description gets {{user}} once more.
        assertEquals("{{char}} paints with {{user}}.{{user}}", editor.findViewById<EditText>(R.id.description_edit).text.toString())

        // The avatar opens the image picker once the (declared) permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        editor.findViewById<View>(R.id.avatar_view).performClick()
        // The picker is started for a result, so the picked image would come back to the editor.
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).nextStartedActivityForResult.intent.action)

        // Saved: the open conversation shows the edited role.
        editor.findViewById<EditText>(R.id.name_edit).setText("Nova Star")
        editor.findViewById<View>(R.id.save_button).performClick()
        // Waiting for the editor to finish marks the save as done before the chat's title is read.
        idleUntil { editor.isFinishing }
        // The chat activity is not reopened, so the name has changed on the screen that was
        // already open.
        assertEquals("Nova Star", chat.findViewById<TextView>(R.id.tv_role_name).text.toString())
    }
}
