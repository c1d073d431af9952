package com.caldetec.chat.ui.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.report.AwakePersonExposure
import com.caldetec.chat.base.report.PurchaseReport as BuyMasterMacedonian
import com.caldetec.chat.base.report.ChatInfoReport
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ToolListItem

/**
 * Chat screen for a single tool. Every report call here tags the event with the tool's category
 * and name, taken from the fragment arguments.
 */
class ToolsChatFragment : ChatFragment() {

    companion object {
        fun newInstance(data: ToolListItem): ToolsChatFragment {
            return ToolsChatFragment().apply {
                // The "data" key must match the one read in toolDataValue. The arguments bundle is
                // also what restores the tool after the fragment is recreated.
                arguments = bundleOf(
                    "conversation_type" to "TOOLS",
                    "data" to data,
                )
            }
        }
    }

    /**
     * Missing or wrongly typed arguments give an empty ToolListItem instead of a crash, so reports
     * and titles then carry its default fields.
     */
    private val toolDataValue by lazy {
        arguments?.getSerializable("data") as? ToolListItem ?: ToolListItem()
    }

    private fun toolData() = toolDataValue

    override fun onQuestionPicked(value: String) {
        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            23,
            value,
            null
        )
    }

    override fun bindListeners() {
        super.bindListeners()
    }

    override fun onChatUpdated() {
        super.onChatUpdated()

        viewModel.initToolsRole()
    }

    override fun onTitleChanged(aiContent: String) {
        super.onTitleChanged(aiContent)

        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            25,
            aiContent,
            null
        )
    }

    override fun onReplyStarted(value: String) {
        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            21,
            value,
            null
        )
    }

    override fun initView() {
        super.initView()

        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            20,
            null,
            null
        )
        GeneralReport.trackEvent(
            "into_tool",
            toolData().category
        )

        // Hides the generic chat header so that only toolsTipTitleTv, which holds the tool name,
        // stays visible.
        binding.tvAiChat.visibility = View.GONE
        binding.tvChatTimesTitle.visibility = View.GONE
        binding.ivDiscordButton.visibility = View.GONE
        binding.ivCloseMore.visibility = View.GONE
        binding.tvChatTimesLeft.visibility = View.GONE
        binding.tvRoleName.visibility = View.VISIBLE
        binding.tvRoleType.visibility = View.GONE
        binding.ivSwitch.visibility = View.GONE
        binding.tvNameShow.visibility = View.GONE
        binding.sfAvatarOpen.visibility = View.GONE

        binding.tvRoleName.text = toolData().toolName
        // goneTopMargin only takes effect while the view this list's top is anchored to is GONE,
        // which the hidden header views above bring about.
        binding.rvChat.layoutParams =
            (binding.rvChat.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneTopMargin = SizeUtils.dp2px(5f)
            }

        updateBottomMargin(SizeUtils.dp2px(10f))

        binding.etContent.hint = getString(R.string.tool_chat_input_hint)

        // The params are assigned back because setting layoutParams requests a new layout.
        // Changing the height in place alone would not.
        val layoutParams =
            binding.llEditContent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height =
            SizeUtils.dp2px(52f)
        binding.llEditContent.layoutParams = layoutParams

        binding.backButton.visibility = View.VISIBLE
        // The click is reported before going back, while the fragment is still attached.
        binding.backButton.setOnClickListener {
            AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            30,
            null,
            null
        )
            activity?.onBackPressed()
        }

        binding.tvTip.visibility = View.VISIBLE
        binding.tvTip.text = toolData().toolSubtitle

    }

    /**
     * This and ExactLongerWorkouts report the same event number, with the button sent as text such
     * as "code:2".
     */
    override fun onTypeSent(title: String, button: Int) {
        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    override fun onMessageSent(title: String, button: Int) {
        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    override fun onTypeSelected(inputType: String) {
        AwakePersonExposure.INSTANCE.reportToolInfo(
            toolData().category,
            toolData().toolName,
            22,
            inputType,
            null
        )

        GeneralReport.trackEvent(
            "use_tool",
            toolData().toolName
        )

        BuyMasterMacedonian.track(
            "uac_tools_use",
            "fai9xh"
        )
    }

    override fun onRecordStarted(inputType: String) {

        GeneralReport.trackEvent(
            "typing",
            toolData().toolName
        )

        ChatInfoReport.report(
            10,
            "",
            inputType = inputType
        )

    }

    override fun onTextSent(inputType: String, code: Int) {
        // Only voice input is reported. Other input types and all codes are ignored.
        if (inputType == "voice") {
            GeneralReport.trackEvent(
                "play_voice",
                toolData().category
            )
        }
    }

    override fun onSessionReset() {
        GeneralReport.trackEvent(
            "click_voice_input",
            toolData().category
        )
    }

    override fun onClearChat() {
        GeneralReport.trackEvent(
            "copy",
            toolData().category
        )
    }

}
