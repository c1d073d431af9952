/*
 * Hosts the subscription purchase screen. start() packs an entry source and a role id into the
 * intent, and initViews adds one of two purchase fragments to the container based on that source.
 * A back press reports the exit, routes cold start and guide entries to a follow-up screen, shows
 * an interstitial and finishes. A boolean in the companion object is shared process-wide through
 * setFlagOn and isFlagOn.
 */
package com.caldetec.chat.ui.subscription

import CalneVo.AppCache
import MidMagentaExponential.PurchasePageReport

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.caldetec.chat.ad.InterstitialAds
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.report.SpinPostalDiscretionary
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.main.HomeActivity

class PurchaseActivity : BaseActivity(R.layout.activity_subscription) {
    /**
     * Lazy, so the intent is read only after the activity exists. A missing extra becomes an empty
     * string, which falls through to the else branch.
     */
    private val enterFrom by lazy { intent?.getStringExtra("enter_from") ?: "" }
    private val roleId by lazy { intent?.getStringExtra("role_id") ?: "" }

    companion object {
        /**
         * Lives in the companion object, so every instance shares it for the life of the process.
         * It is not saved with instance state, so it is lost when the process dies.
         */
        private var flagState = false

        fun isFlagOn() = flagState

        /**
         * The enterFrom value must match the strings checked in showPurchaseFragment and
         * navigateBack; for example, "view_img" opens RolePurchaseFragment.
         */
        fun start(context: Context, enterFrom: String, roleId: String) {
            val intent = Intent(context, PurchaseActivity::class.java).apply {
                Bundle().let {
                    it.putString("enter_from", enterFrom)
                    it.putString("role_id", roleId)
                    putExtras(it)
                }
            }
            context.startActivity(intent)
        }

        fun setFlagOn(value: Boolean) {
            flagState = value
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Colour int 0 is fully transparent in ARGB.
        BarUtils.setStatusBarColor(this, 0)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return
        showPurchaseFragment()
    }

    private fun showPurchaseFragment() {
        // The else branch matches the first group, so only the four sources in the second group
        // get RolePurchaseFragment; every other value, including empty, gets
        // DefaultPurchaseFragment.
        when (enterFrom) {
            "custom_role", "chat_time_limit", "cold_start", "guide_page", "chat_list", "chat_page", "home_page" -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(enterFrom, roleId),
                    R.id.container
                )
            }

            "view_video", "unlock_role", "chat_setting", "view_img" -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    RolePurchaseFragment.newInstance(enterFrom, roleId),
                    R.id.container
                )
            }

            else -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(enterFrom, roleId),
                    R.id.container
                )
            }
        }
    }

    override fun onBackPressed() {
        // Runs before any navigation, for every entry source.
        PurchasePageReport.report(this, 50)

        if (enterFrom == "guide_page") {
        }
        navigateBack()
    }

    private fun navigateBack() {
        // Copies all of the original extras, including enter_from and role_id, onto the
        // HomeActivity intent.
        if (enterFrom == "cold_start") {
            val intent = Intent(this, HomeActivity::class.java)
            val extras: Bundle? = getIntent().extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            startActivity(intent)
        } else if (enterFrom == "guide_page") {
            // Looks up the stored setup role id in the role list. With no match it goes home;
            // otherwise it opens the chat for that role.
            val currentRole = UserRoleListManager.findRole(AppCache.getSetupRoleId())
            if (currentRole == null) {
                SpinPostalDiscretionary.reportEvent(
                    "ud_guide_enter_home_page",
                    "90_enter_home"
                )
                //跳转到首页
                HomeActivity.start(this)
            } else {
                ConversationChatActivity.start(
                    this,
                    currentRole,
                    true,
                    "Guide",
                    false
                )
            }
        }

        // Runs for every entry source after any follow-up screen is started. finish() then removes
        // this screen, so back does not return to it.
        InterstitialAds.show(this, "ad_scene_close_purchase_page", null)
        finish()
    }
}
