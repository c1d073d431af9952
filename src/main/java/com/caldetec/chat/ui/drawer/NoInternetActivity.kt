/*
 * Shows a no-connection screen under the shared toolbar. initViews sets the toolbar title from a
 * string resource, then wires a feedback link that opens FeedbackActivity. The binding is created
 * from the layout passed to the base class.
 */
package com.caldetec.chat.ui.drawer

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caldetec.chat.base.util.openActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityNoInternertBinding
import com.caldetec.chat.ui.ToolbarCommonActivity
import com.caldetec.chat.ui.drawer.feedback.FeedbackActivity

class NoInternetActivity : ToolbarCommonActivity(R.layout.activity_no_internert) {

    private val binding by viewBinding(ActivityNoInternertBinding::class.java, CreateMethod.BIND)
    /**
     * Extension property that exposes the generated tvFeedback view under another name; it reads
     * the binding and holds no state of its own.
     */
    private val ActivityNoInternertBinding.feedbackButton get() = tvFeedback

    override fun initViews(savedInstanceState: Bundle?) {
        setupTitle()
        setupListeners()
    }

    private fun setupTitle() {
        setToolbarTitle(getString(R.string.not_internet_title))
    }

    private fun setupListeners() {
        binding.feedbackButton.setOnClickListener {
            openActivity(FeedbackActivity::class.java)
        }
    }
}
