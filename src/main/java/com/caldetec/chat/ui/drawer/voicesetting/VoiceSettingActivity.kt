/*
 * Shows the list of voice roles inside the shared toolbar screen. initViews sets the title and the
 * background, attaches VoiceSettingAdapter with a spacing decoration, and then applies the
 * immersive status bar to the app bar. The selected voice and its saving are handled by the
 * adapter.
 */
package com.caldetec.chat.ui.drawer.voicesetting

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityVoiceSettingBinding
import com.caldetec.chat.ui.ToolbarCommonActivity
import com.caldetec.chat.ui.main.fragment.ToolsFragment

class VoiceSettingActivity : ToolbarCommonActivity(R.layout.activity_voice_setting) {

    private val binding: ActivityVoiceSettingBinding by viewBinding(ActivityVoiceSettingBinding::class.java, CreateMethod.BIND)

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        setImmersionStatusBar(mainBinding.clAppBar)
    }

    /**
     * Built on first use in setupViews, after the views are bound.
     */
    private val adapter by lazy {
        VoiceSettingAdapter().apply {
            onItemClick = {
            }
        }
    }

    private fun setupViews() {
        setToolbarTitle(getString(R.string.drawer_voice))

        mainBinding.root.setBackgroundResource(R.color.color_sec_background)

        binding.rvVoiceRole.adapter = adapter
        // A 12dp gap between rows, converted to pixels for the screen's density.
        binding.rvVoiceRole.addItemDecoration(ToolsFragment.SpacingItemDecoration())
    }
}
