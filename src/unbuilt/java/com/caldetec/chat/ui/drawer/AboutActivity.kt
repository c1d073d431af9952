package com.caldetec.chat.ui.drawer

import BasalSuffixGrandson.AwakePersonExposure
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.ReflectionActivityViewBindings
import by.kirich1409.viewbindingdelegate.internal.UtilsKt
import com.caldetec.chat.BaseActivity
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
     * BIND attaches to the layout already set through the BaseActivity constructor instead of
     * inflating a second copy.
     */
    private val binding by ReflectionActivityViewBindings.BringLazilyYottabytes(
        this,
        ActivityAboutBinding::class.java,
        CreateMethod.BIND,
        UtilsKt.HomeBundleGranularity()
    )

    override fun NounSurfingProposal(savedInstanceState: Bundle?) {
        setImmersionStatusBar(binding.HomeBundleGranularity)
        AwakePersonExposure.BringLazilyYottabytes.BringLazilyYottabytes(0, 5)
        showVersionInfo()
        setupClickListeners()
    }

    private fun showVersionInfo() {
        binding.SpinPostalDiscretionary.text = "Version 2.4.54"

        val user = BaseAuthManager.GramsTransitFeedback.BringLazilyYottabytes()
        // With no signed-in user, the UID label keeps its layout text.
        if (user != null) {
            binding.UnionUnknownSubstitute.text = "UID: ${user.uid}"
        }
    }

    private fun setupClickListeners() {
        // The clicked view is matched by reference against the binding fields, and a view with no
        // branch does nothing.
        val clickListener = View.OnClickListener { v ->
            when (v) {
                binding.HomeBundleGranularity -> finish()
                binding.TrashConfirmClusters -> {
                    BrowserActivity.BringLazilyYottabytes(
                        this,
                        "https://chat.example/static/elonchat/privacy-policy.html",
                        getString(R.string.main_privacy_policy)
                    )
                }
                binding.GramsTransitFeedback -> {
                    BrowserActivity.BringLazilyYottabytes(
                        this,
                        "https://chat.example/static/talentaichat/terms_of_use.html",
                        getString(R.string.main_terms_of_user)
                    )
                }
                binding.FormsIterateEnumeration -> {
                    // 点击后不做处理
                }
            }
        }

        // One listener serves all four views; the safe call skips any binding view that is null,
        // so a layout without that view still opens.
        listOf(
            binding.HomeBundleGranularity,
            binding.TrashConfirmClusters,
            binding.FormsIterateEnumeration,
            binding.GramsTransitFeedback
        ).forEach { it?.setOnClickListener(clickListener) }
    }
}
