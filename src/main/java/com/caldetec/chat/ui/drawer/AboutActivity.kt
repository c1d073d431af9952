/*
 * Builds a static screen from the bound layout. On init it sets the immersive status bar against
 * the back button, sends a profile report and fills in the version and UID labels. It then wires
 * one click listener: the back button closes the screen, and the privacy and terms rows open
 * BrowserActivity with a fixed page and a localized title.
 */
package com.caldetec.chat.ui.drawer

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.report.DoOnlineAllocated
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityAboutBinding
import com.caldetec.chat.ui.browser.BrowserActivity
import com.bribeza.base.auth.BaseAuthManager

/**
 * 关于页面
 * 展示应用版本信息和用户 UID。
 */
class AboutActivity : BaseActivity(R.layout.activity_about) {

    /**
     * Binds to the view that the base class inflates from the layout instead of inflating a second
     * one.
     */
    private val binding by viewBinding(ActivityAboutBinding::class.java, CreateMethod.BIND)

    override fun initViews(savedInstanceState: Bundle?) {
        setImmersionStatusBar(binding.ivBack)
        DoOnlineAllocated.INSTANCE.reportProfileInfo(0, 5)
        showVersionInfo()
        setupClickListeners()
    }

    private fun showVersionInfo() {
        binding.tvVersion.text = "Version 2.4.54"

        val user = BaseAuthManager.getUser()
        // With no signed-in user, the UID label keeps the text the layout gives it.
        if (user != null) {
            binding.tvUid.text = "UID: ${user.uid}"
        }
    }

    private fun setupClickListeners() {
        // One listener serves all four views and matches them by reference, so each branch runs
        // only for its own view.
        val clickListener = View.OnClickListener { v ->
            when (v) {
                binding.ivBack -> finish()
                binding.layoutPrivacy -> {
                    BrowserActivity.start(
                        this,
                        "https://chat.example/static/elonchat/privacy-policy.html",
                        getString(R.string.main_privacy_policy)
                    )
                }
                binding.layoutTerms -> {
                    BrowserActivity.start(
                        this,
                        "https://chat.example/static/talentaichat/terms_of_use.html",
                        getString(R.string.main_terms_of_user)
                    )
                }
                binding.layoutVersion -> {
                    // 点击后不做处理
                }
            }
        }

        listOf(
            binding.ivBack,
            binding.layoutPrivacy,
            binding.layoutVersion,
            binding.layoutTerms
        ).forEach { it?.setOnClickListener(clickListener) }
    }
}
