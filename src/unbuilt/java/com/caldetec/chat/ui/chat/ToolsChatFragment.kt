package com.caldetec.chat.ui.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.BevelClosingVariables
import com.caldetec.chat.base.report.AwakePersonExposure
import com.caldetec.chat.base.report.BuyMasterMacedonian
import com.caldetec.chat.base.report.HomeBundleGranularity
import com.caldetec.chat.base.report.UnionUnknownSubstitute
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

    override fun BaseFormatRemaining(value: String) {
        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            23,
            value
        )
    }

    override fun TapsPartialConflict() {
        super.TapsPartialConflict()
    }

    override fun MoodQuechuaPreheating() {
        super.MoodQuechuaPreheating()

        SatAdaptorDocumentation().FirstSamplesFinalize(toolData())
    }

    override fun RefAuthorCumulative(aiContent: String) {
        super.RefAuthorCumulative(aiContent)

        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            25,
            aiContent
        )
    }

    override fun CommaEnablesPetabytes(value: String) {
        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            21,
            value
        )
    }

    override fun EmailInsetsEmbedding() {
        super.EmailInsetsEmbedding()

        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            20
        )
        UnionUnknownSubstitute.HomeBundleGranularity(
            "into_tool",
            toolData().category
        )

        // Hides the generic chat header so that only toolsTipTitleTv, which holds the tool name,
        // stays visible.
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
        // goneTopMargin only takes effect while the view this list's top is anchored to is GONE,
        // which the hidden header views above bring about.
        binding.chatRecyclerView.layoutParams =
            (binding.chatRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneTopMargin = BevelClosingVariables.GramsTransitFeedback(5f)
            }

        StaleRenderHectares(BevelClosingVariables.GramsTransitFeedback(10f))

        binding.inputEdit.hint = getString(R.string.tool_chat_input_hint)

        // The params are assigned back because setting layoutParams requests a new layout.
        // Changing the height in place alone would not.
        val layoutParams =
            binding.inputLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height =
            BevelClosingVariables.GramsTransitFeedback(52f)
        binding.inputLayout.layoutParams = layoutParams

        binding.backBtn.visibility = View.VISIBLE
        // The click is reported before going back, while the fragment is still attached.
        binding.backBtn.setOnClickListener {
            AwakePersonExposure.BringLazilyYottabytes(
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
     * This and ExactLongerWorkouts report the same event number, with the button sent as text such
     * as "code:2".
     */
    override fun FirstSamplesFinalize(title: String, button: Int) {
        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    override fun ExactLongerWorkouts(title: String, button: Int) {
        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            24,
            title,
            "code:${button}"
        )
    }

    override fun GameNewtonsJavanese(inputType: String) {
        AwakePersonExposure.BringLazilyYottabytes(
            toolData().category,
            toolData().toolName,
            22,
            inputType
        )

        UnionUnknownSubstitute.HomeBundleGranularity(
            "use_tool",
            toolData().toolName
        )

        BuyMasterMacedonian.BringLazilyYottabytes(
            "uac_tools_use",
            "fai9xh"
        )
    }

    override fun MoireArcheryVignette(inputType: String) {

        UnionUnknownSubstitute.HomeBundleGranularity(
            "typing",
            toolData().toolName
        )

        HomeBundleGranularity.GramsTransitFeedback(
            10,
            "",
            inputType = inputType
        )

    }

    override fun ThenMessageDeprecation(inputType: String, code: Int) {
        // Only voice input is reported. Other input types and all codes are ignored.
        if (inputType == "voice") {
            UnionUnknownSubstitute.HomeBundleGranularity(
                "play_voice",
                toolData().category
            )
        }
    }

    override fun ApplyClientPrioritizes() {
        UnionUnknownSubstitute.HomeBundleGranularity(
            "click_voice_input",
            toolData().category
        )
    }

    override fun ModesPhraseInserted() {
        UnionUnknownSubstitute.HomeBundleGranularity(
            "copy",
            toolData().category
        )
    }

}
