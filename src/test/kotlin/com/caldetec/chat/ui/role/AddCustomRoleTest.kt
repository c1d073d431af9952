/*
 * Runs AddCustomRoleActivity under Robolectric with the server from StandInServerRule. Each wizard
 * step's fragment is found by type in the activity's fragment manager, and the ViewPager2's
 * current item tells which step is showing. Steps advance on the main looper, so the tests wait
 * with idleUntil for both the next fragment's view and the page index before touching it. A draft
 * is placed in AppCache's custom-role temp slot before the activity starts, and a finished role is
 * read back from UserRoleListManager.
 */
package com.caldetec.chat.ui.role

import CalneVo.AppCache
import IxteTec.IdiomIssuingKilocalorie_2 as RoleDraft
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.idleUntil
import com.caldetec.chat.model.Gender
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.fragment.AddCustomRole1Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole2Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole4Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The custom-role wizard (name and gender, greeting, description; steps 3 and 5 are not in the
 * tree) with the API stand-in as the app's server: a missing name is refused, a reopened draft
 * is saved again with its prompt, and a finished wizard lists the new role and opens its
 * conversation.
 */
@RunWith(RobolectricTestRunner::class)
class AddCustomRoleTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /**
     * Returns only once step 1 has a view, so tests can find its buttons at once.
     */
    private fun start(): AddCustomRoleActivity {
        val activity = Robolectric.buildActivity(AddCustomRoleActivity::class.java).setup().get()
        idleUntil { step<AddCustomRole1Fragment>(activity)?.view != null }
        return activity
    }

    /**
     * Null while that step's fragment is not attached yet, which the idleUntil conditions rely on.
     */
    private inline fun <reified T : Fragment> step(activity: AddCustomRoleActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * In these tests, page 0 is name and gender, 1 the greeting and 2 the description.
     */
    private fun page(activity: AddCustomRoleActivity) = activity.findViewById<ViewPager2>(R.id.view_pager).currentItem

    /**
     * Idles first so a toast posted by the click is shown. It then reads the text view of the
     * toast's own layout and falls back to the plain toast text; null when no toast was shown.
     */
    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun missingNameIsRefused() {
        val activity = start()
        step<AddCustomRole1Fragment>(activity)!!.requireView().findViewById<View>(R.id.save_button).performClick()
        assertEquals(activity.getString(R.string.custom_name_error1), latestToast())
        // The refusal keeps the wizard on its first page.
        assertEquals(0, page(activity))
    }

    @Test
    fun reopenedDraftKeepsItsPrompt() {
        // A saved draft with a prompt is present before the activity opens. Backing out brings up
        // an alert, and its positive button saves the draft again; the prompt must survive that
        // save.
        AppCache.setCustomRoleTemp(RoleDraft().apply { roleName = "Wren"; prompt = "Answer as a sailor." })
        val activity = start()
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Answer as a sailor.", AppCache.getCustomRoleTemp().prompt)
    }

    @Test
    fun finishedWizardListsTheRole() {
        val activity = start()
        val one = step<AddCustomRole1Fragment>(activity)!!.requireView()
        one.findViewById<EditText>(R.id.name_edit).setText("Wren")
        // Checked at the end against Gender.MALE.value.
        one.findViewById<View>(R.id.male_button).performClick()
        one.findViewById<View>(R.id.save_button).performClick()
        idleUntil { step<AddCustomRole2Fragment>(activity)?.view != null && page(activity) == 1 }
        assertEquals(1, page(activity))

        val two = step<AddCustomRole2Fragment>(activity)!!.requireView()
        two.findViewById<EditText>(R.id.greeting_edit).setText("Hello, I keep the lighthouse.")
        two.findViewById<View>(R.id.save_button).performClick()
        idleUntil { step<AddCustomRole4Fragment>(activity)?.view != null && page(activity) == 2 }
        assertEquals(2, page(activity))

        val four = step<AddCustomRole4Fragment>(activity)!!.requireView()
        // The placeholders must reach roleSystem unchanged.
        four.findViewById<EditText>(R.id.desc_edit).setText("{{char}} tells {{user}} about ships.")
        four.findViewById<View>(R.id.btn_save).performClick()
        // Saving the last step finishes the activity and starts the role's conversation; that
        // activity is read after the finish.
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val chat = shadowOf(activity).nextStartedActivity

        // single also fails if the role was listed twice.
        val role = UserRoleListManager.roleList.value.orEmpty().single { it.isCustomRole && it.roleName == "Wren" }
        assertEquals(Gender.MALE.value, role.gender)
        assertEquals("Hello, I keep the lighthouse.", role.prologue.text)
        assertEquals("{{char}} tells {{user}} about ships.", role.roleSystem)
        // Looking the role up by its id returns the same listed role.
        assertEquals(role, UserRoleListManager.findRole(role.roleId))
        // Its conversation opens, where it is chatted with and edited.
        assertEquals(ConversationChatActivity::class.java.name, chat.component?.className)
        assertEquals(role.roleId, chat.getStringExtra("role_id"))
    }
}
