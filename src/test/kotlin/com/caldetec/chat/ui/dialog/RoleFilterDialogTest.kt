package com.caldetec.chat.ui.dialog

import CalneVo.AppCache
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.app.ApiHosts
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.idleUntil
import com.caldetec.chat.stub.ApiStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The role filter against the API stand-in: a new pronoun re-fetches the recommended roles
 * (/chat/user/role/recommend), and roles sharing a chosen interest come first.
 */
@RunWith(RobolectricTestRunner::class)
class RoleFilterDialogTest {

    private val server = ApiStandInServer()

    @Before
    fun setUp() {
        System.setProperty(ApiHosts.HOST_PROPERTY, server.start())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHosts.HOST_PROPERTY)
        server.shutdown()
    }

    @Test
    fun newPronounRefetchesRolesAndChosenInterestComesFirst() {
        AppCache.setSetupPronoun(0)
        AppCache.setSetupInterest("")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RoleFilterDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "role_filter")
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.interest_list) }
        // The interests come from /chat/user/interest/list.
        idleUntil { dialog.view != null && (list().adapter?.itemCount ?: 0) > 0 }
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list().layout(0, 0, 1080, 1920)
        val science = (0 until list().adapter!!.itemCount).first {
            list().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text == "Science"
        }
        list().findViewHolderForAdapterPosition(science)!!.itemView.performClick()
        assertEquals("(1/5)", dialog.requireView().findViewById<TextView>(R.id.interest_count).text.toString())

        dialog.requireView().findViewById<View>(R.id.pronoun_she_layout).performClick()
        dialog.requireView().findViewById<View>(R.id.filter_button).performClick()
        // The loading view stays at least three seconds before the sorted roles are shown.
        idleUntil { !dialog.isAdded }

        assertEquals(1, server.posted("chat/user/role/recommend").size)
        assertEquals(1, AppCache.getSetupPronoun())
        assertEquals(listOf("science"), AppCache.getSetupInterestList())
        val roles = UserRoleListManager.recommendedRoles.value.orEmpty()
        assertEquals(3, roles.size)
        assertEquals("r_tutor", roles.first().roleId)
        assertTrue(roles.drop(1).none { "science" in it.interests })
    }
}
