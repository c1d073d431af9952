/*
 * Shows the VIP rights screen, reports the page source and lets the user open subscription
 * management. The source comes from the enter_from extra written by start. It decides where
 * exitPage sends the user on closing, whether they press the cancel button or go back.
 */
package com.caldetec.chat.ui.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.ActivityVipRightInfoBinding
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.main.HomeActivity
import com.bribeza.iap.IapManager

import CalneVo.AppCache
import MidMagentaExponential.PurchasePageReport

class VipRightInfoActivity : BaseActivity(R.layout.activity_vip_right_info) {
    private val binding by viewBinding(ActivityVipRightInfoBinding::class.java, CreateMethod.BIND)
    /**
     * Empty when the extra is missing, so neither special exit route applies.
     */
    private val source by lazy {
        intent.getStringExtra("enter_from").orEmpty()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The source is set before any report call below.
        PurchasePageReport.setSource(source)

        setImmersionStatusBar(binding.ivCancel)

        binding.ivCancel.setOnClickListener {
            exitPage()
        }

        binding.tvManage.setOnClickListener {
            // The click is logged before the user is handed off to subscription management.
            PurchasePageReport.report(this, 53)
            IapManager.manageSubscription(this)
        }
    }

    /**
     * Does not call super, so going back always runs through exitPage, which finishes the activity
     * itself.
     */
    override fun onBackPressed() {
        exitPage()
    }

    private fun exitPage() {
        // On cold start, home is opened and this page's extras are passed on, enter_from included.
        if (source == "cold_start") {
            val intent = Intent(this, HomeActivity::class.java).apply {
                val bundlea = getIntent().extras
                if (bundlea != null) {
                    putExtras(bundlea)
                }
            }
            startActivity(intent)
        } else if (source == "guide_page") {
            // After the guide, chat resumes with the role chosen during setup, or home opens if no
            // role matches that id.
            val role: RoleItem? = UserRoleListManager.findRole(AppCache.getSetupRoleId())
            if (role == null) {
                HomeActivity.start(this)
            } else {
                ConversationChatActivity.start(this, role, true, "Guide")
            }
        }
        // Any other source just closes the page.
        finish()
    }

    companion object {
        /**
         * Only enter_from is passed; exitPage compares it with cold_start and guide_page.
         */
        fun start(context: Context, enterFrom: String) {
            val intent = Intent(context, VipRightInfoActivity::class.java)
            val bundle = Bundle().apply {
                putString("enter_from", enterFrom)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
