/*
 * Turns the shared chat screen into a chat for a single tool and sends the screen's chat events to
 * analytics. The tool's ToolListItem arrives in the fragment arguments and is read once, lazily,
 * then reused by every hook. initView reshapes the inherited chat layout into a tool header with a
 * title, a subtitle and a back button. The base ChatFragment calls the overridden on... hooks, and
 * nearly all of them report the tool's category or name with a numeric action code. onChatUpdated
 * also prepares the shared view model and passes it the tool's id.
 */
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
import com.caldetec.chat.databinding.FragmentChatBinding

class ToolsChatFragment : ChatFragment() {

    companion object {
        /**
         * The item is stored under "data" next to the "TOOLS" conversation type; toolDataValue
         * reads it back with getSerializable, so the item must be stored under this same key.
         */
        fun newInstance(data: ToolListItem): ToolsChatFragment {
            return ToolsChatFragment().apply {
                arguments = bundleOf(
                    "conversation_type" to "TOOLS",
                    "data" to data,
                )
            }
        }
    }

    /**
     * If the arguments are missing, or "data" is not a ToolListItem, this falls back to a
     * default-constructed ToolListItem. Hooks therefore never see null, but they may report
     * default field values.
     */
    private val toolDataValue by lazy {
        arguments?.getSerializable("data") as? ToolListItem ?: ToolListItem()
    }

    private fun toolData() = toolDataValue

    /**
     * type and errorMsg default to null, so events that carry no detail only pass the category,
     * the name and the action code.
     */
    private fun reportToolInfo(category: String?, toolName: String, toolAction: Int, type: String? = null, errorMsg: String? = null) =
        AwakePersonExposure.INSTANCE.reportToolInfo(category, toolName, toolAction, type, errorMsg)

    // This screen's names for the chat layout's header, list and input views.
    private val FragmentChatBinding.titleTv get() = tvAiChat
    private val FragmentChatBinding.newBotTipsTv get() = tvChatTimesTitle
    private val FragmentChatBinding.helpTipsTv get() = ivDiscordButton
    private val FragmentChatBinding.refreshTv get() = ivCloseMore
    private val FragmentChatBinding.questionTv get() = tvChatTimesLeft
    private val FragmentChatBinding.toolsTipTitleTv get() = tvRoleName
    private val FragmentChatBinding.introTv get() = tvRoleType
    private val FragmentChatBinding.requestChatLayout get() = ivSwitch
    private val FragmentChatBinding.toolNameTv get() = tvNameShow
    private val FragmentChatBinding.tipsLayout get() = sfAvatarOpen
    private val FragmentChatBinding.chatRecyclerView get() = rvChat
    private val FragmentChatBinding.inputEdit get() = etContent
    private val FragmentChatBinding.inputLayout get() = llEditContent
    private val FragmentChatBinding.backBtn get() = backButton
    private val FragmentChatBinding.subTitleTv get() = tvTip

    override fun onQuestionPicked(value: String) {
        reportToolInfo(
            toolData().category,
            toolData().toolName,
            23,
            value
        )
    }

    /**
     * Only delegates to the base class, so this screen adds no listeners of its own.
     */
    override fun bindListeners() {
        super.bindListeners()
    }

    override fun onChatUpdated() {
        super.onChatUpdated()

        // Runs on every chat update: initToolsRole is called first, then the view model gets the
        // tool's id.
        viewModel.initToolsRole()
        viewModel.toolId = toolData().toolId
    }

    override fun onTitleChanged(aiContent: String) {
        super.onTitleChanged(aiContent)

        reportToolInfo(
            toolData().category,
            toolData().toolName,
            25,
            aiContent
        )
    }

    override fun onReplyStarted(value: String) {
        reportToolInfo(
            toolData().category,
            toolData().toolName,
            21,
            value
        )
    }

    override fun initView() {
        super.initView()

        reportToolInfo(
            toolData().category,
            toolData().toolName,
            20
        )
        GeneralReport.trackEvent(
            "into_tool",
            toolData().category
        )

        // Hides the regular chat header views, leaving toolsTipTitleTv as the only visible header
        // text; it then shows the tool name.
        binding.titleTv.visibility = View.GONE
        binding.newBotTipsTv.visibility = View.GONE
        binding.helpTipsTv.visibility = View.GONE
        binding.refreshTv.visibility = View.GONE
        binding.questionTv.visibility = View.GONE
        binding.toolsTipTitleTv.visibility = View.VISIBLE
        binding.introTv.visibility = View.GONE
        binding.requestChatLayout.visibility = View.GONE
        binding.toolNameTv.visibility = View.GONE
        binding.tipsLayout.visibility = View.GONE

        binding.toolsTipTitleTv.text = toolData().toolName
        // goneTopMargin applies only when the view the list is anchored to at the top is GONE. The
        // 5dp value is converted to pixels for the device density.
        binding.chatRecyclerView.layoutParams =
            (binding.chatRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneTopMargin = SizeUtils.dp2px(5f)
            }

        updateBottomMargin(SizeUtils.dp2px(10f))

        binding.inputEdit.hint = getString(R.string.tool_chat_input_hint)

        // The cast assumes inputLayout's parent is a ConstraintLayout. Assigning the params back
        // below makes the view lay out again at the 52dp height.
        val layoutParams =
            binding.inputLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height =
            SizeUtils.dp2px(52f)
        binding.inputLayout.layoutParams = layoutParams

        binding.backBtn.visibility = View.VISIBLE
        // The click reports action 30 first, then hands back navigation to the activity. If the
        // fragment is detached, activity is null and only the report runs.
        binding.backBtn.setOnClickListener {
            reportToolInfo(
                toolData().category,
                toolData().toolName,
                30
            )
            activity?.onBackPressed()
        }

        binding.subTitleTv.visibility = View.VISIBLE
        binding.subTitleTv.text = toolData().toolSubtitle

    }

    /**
     * Reports action 24 and puts the button value in the errorMsg slot as text; for example,
     * button 3 gives "code:3". onMessageSent below sends the same report.
     */
    override fun onTypeSent(title: String, button: Int) {
        reportToolInfo(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    override fun onMessageSent(title: String, button: Int) {
        reportToolInfo(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    /**
     * A single selection fires three reports: tool info action 22, a "use_tool" event keyed by the
     * tool name, and a BuyMasterMacedonian track call.
     */
    override fun onTypeSelected(inputType: String) {
        reportToolInfo(
            toolData().category,
            toolData().toolName,
            22,
            inputType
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

        // Unlike most hooks here, which pass the category, this event is keyed by the tool's name.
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
        // Only the "voice" input type produces an event; any other type, and the code argument,
        // are ignored.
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
