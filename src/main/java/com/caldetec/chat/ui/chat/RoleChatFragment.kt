package com.caldetec.chat.ui.chat

import android.os.Bundle
import android.view.View
import com.caldetec.chat.base.report.PurchaseReport as BuyMasterMacedonian
import com.caldetec.chat.base.report.ChatInfoReport as PageEventReporter
import com.caldetec.chat.base.report.GeneralReport as UnionUnknownSubstitute
import com.caldetec.chat.base.util.IdiomIssuingKilocalorie
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.drawer.ChatPromptState as HomeBundleGranularity
import com.caldetec.chat.widgets.changerole.ChangeRolePopup
import com.bribeza.base.util.hideView

/**
 * 角色聊天页 Fragment
 * 继承 ChatFragment，添加角色切换等功能
 */
class RoleChatFragment : ChatFragment() {

    companion object {
        /**
         * Marks the conversation as "ROLE" through the fragment arguments, so the type survives
         * fragment recreation.
         */
        fun newInstance() = RoleChatFragment().apply {
            arguments = Bundle().apply {
                putString("conversation_type", "ROLE")
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tvRoleType.setText(viewModel.currentRole.roleType)
        binding.tvRoleName.setText(viewModel.currentRole.roleName)
        binding.tvNameShow.setText(viewModel.currentRole.roleType)
        binding.ivRoleImage.setImageResource(
            ChatRoleManager.roleIcons[viewModel.currentRole.roleId]
                ?: ChatRoleManager.iconRes
        )
        binding.sfAvatarOpen.setRoleItem(viewModel.currentRole)
        // Uses the same tint as setRoleMode(true), so the header starts matching that state.
        binding.llEditContent.backgroundTintList = android.content.res.ColorStateList.valueOf(
            android.graphics.Color.parseColor("#242424")
        )
        binding.etContent.onHideKeyboard()

        // One shared listener dispatches on the clicked view. The change-role button switches to
        // the input row, the voice button back to the role header, and the arrow or send button
        // opens the role picker after reporting event 63.
        listOf(
            binding.ivSwitch,
            binding.ivSwitchShow,
            binding.viewHead,
            binding.ivShowMore
        ).forEach { view ->
            view.setOnClickListener {
                if (it == binding.ivSwitch) {
                    setRoleMode(false)
                } else if (it == binding.ivSwitchShow) {
                    setRoleMode(true)
                } else if (it == binding.ivShowMore || it == binding.viewHead) {
                    PageEventReporter.report(
                        63,
                        viewModel.pageId
                    )
                    showChangeRoleDialog(it)
                }
            }
        }
    }

    /**
     * Toggles between two mutually exclusive view sets. True shows the role header (icon, type,
     * name, arrow, change button) with a #242424 input tint and reports event 62. False shows the
     * input row (hint, voice, send, tag, card) with #121212 and reports event 61.
     */
    private fun setRoleMode(isChange: Boolean) {
        if (isChange) {
            binding.ivRoleImage.visibility = android.view.View.VISIBLE
            binding.tvRoleType.visibility = android.view.View.VISIBLE
            binding.tvRoleName.visibility = android.view.View.VISIBLE
            binding.ivShowMore.visibility = android.view.View.VISIBLE
            binding.ivSwitch.visibility = android.view.View.VISIBLE
            binding.tvTip.visibility = android.view.View.GONE
            binding.sfAvatarOpen.visibility = android.view.View.GONE
            binding.ivSwitchShow.visibility = android.view.View.GONE
            binding.tvNameShow.visibility = android.view.View.GONE
            binding.viewHead.visibility = android.view.View.GONE
            binding.llEditContent.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor("#242424")
            )
            PageEventReporter.report(
                62,
                viewModel.pageId
            )
        } else {
            binding.ivRoleImage.visibility = android.view.View.GONE
            binding.tvRoleType.visibility = android.view.View.GONE
            binding.tvRoleName.visibility = android.view.View.GONE
            binding.ivShowMore.visibility = android.view.View.GONE
            binding.ivSwitch.visibility = android.view.View.GONE
            binding.tvTip.visibility = android.view.View.VISIBLE
            binding.ivSwitchShow.visibility = android.view.View.VISIBLE
            binding.viewHead.visibility = android.view.View.VISIBLE
            binding.tvNameShow.visibility = android.view.View.VISIBLE
            binding.sfAvatarOpen.visibility = android.view.View.VISIBLE
            binding.llEditContent.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor("#121212")
            )
            PageEventReporter.report(
                61,
                viewModel.pageId
            )
        }
    }

    /**
     * 观察并显示剩余聊天次数
     */
    override fun bindListeners() {
        super.bindListeners()
        // Bound to this fragment's lifecycle. Each new count updates the label and, whenever
        // isTimesTipShown() is true, shows the tip again.
        ChatTimesManager.timesLeft.observe(this) { times ->
            binding.tvChatTimesLeft.text = String.format(getString(R.string.chat_times_left), times)
            if (HomeBundleGranularity.canShowRemainPrompt()) {
                IdiomIssuingKilocalorie.requestReview(activity)
            }
        }
    }

    override fun onTypeSelected(type: String) {
        PageEventReporter.report(
            20,
            viewModel.pageId,
            inputType = type
        )
        BuyMasterMacedonian.track("uac_send_msg", "jmmtni")
        // Only the exact type "voice" is tracked as send_voice. Every other type, including
        // unknown ones, counts as send_msg.
        if (type != "voice")
            UnionUnknownSubstitute.trackEvent(
                "send_msg",
                ChatRoleManager.currentRole().roleName
            )
        else UnionUnknownSubstitute.trackEvent(
            "send_voice",
            ChatRoleManager.currentRole().roleName
        )
    }

    override fun onSessionReset() {
        UnionUnknownSubstitute.trackEvent("click_voice_input", viewModel.pageId)
    }

    override fun onQuestionPicked(question: String) {
        PageEventReporter.report(
            11,
            viewModel.pageId,
            inputType = question
        )
        UnionUnknownSubstitute.trackEvent(
            "click_recomm",
            ChatRoleManager.currentRole().roleName
        )
    }

    override fun onClearChat() {
        PageEventReporter.report(
            50,
            viewModel.pageId
        )
        UnionUnknownSubstitute.trackEvent("copy", viewModel.pageId)
    }

    override fun onRecordStarted(type: String) {
        UnionUnknownSubstitute.trackEvent(
            "typing",
            ChatRoleManager.currentRole().roleName
        )
        PageEventReporter.report(
            10,
            viewModel.pageId,
            inputType = type
        )
    }

    fun onEditStart(type: String) {
        PageEventReporter.report(
            30,
            viewModel.pageId,
            inputType = type
        )
    }

    override fun onReplyStarted(type: String) {
        PageEventReporter.report(
            21,
            viewModel.pageId,
            inputType = type
        )
    }

    override fun onTypeSent(type: String, index: Int) {
        PageEventReporter.report(
            22,
            viewModel.pageId,
            index,
            type
        )
    }

    override fun onInputChanged(type: String) {
    }

    override fun onRoleChatStarted() {
        PageEventReporter.report(
            80,
            viewModel.pageId
        )
    }

    override fun onTextSent(type: String, index: Int) {
        PageEventReporter.report(
            40,
            viewModel.pageId,
            index,
            type
        )
        // The play_voice event is tracked only when type is "text". Event 40 is reported for every
        // type.
        if (type == "text") UnionUnknownSubstitute.trackEvent(
            "play_voice",
            viewModel.pageId
        )
    }

    override fun onResume() {
        super.onResume()
        // Reports event 0 on every resume, including returns from the background, not only the
        // first display.
        PageEventReporter.report(
            0,
            viewModel.pageId
        )
    }

    private fun showChangeRoleDialog(anchorView: View) {
        val context = anchorView.context
        // Falls back to the built-in roleConfig list when no server role response has arrived.
        val roles = ChatConfigManager.roleResponse?.chatList ?: ChatConfigManager.roleConfig.chatList
        val ChangeRolePopup = ChangeRolePopup(anchorView, context, roles)
        // Selecting a role marks it on the card, applies it, and then closes the popup.
        ChangeRolePopup.onRoleSelect = { role ->
            binding.sfAvatarOpen.updateRoleItem(role)
            handleRoleSelection(role)
            ChangeRolePopup.dismiss()
        }
        ChangeRolePopup.showPopupWindow(anchorView)
    }

    private fun handleRoleSelection(role: RoleItem) {
        UnionUnknownSubstitute.trackEvent("change_role", role.roleName)

        binding.scrollBottomButton.hideView()
        updateScrollOffset(0)

        // An empty roleId or a reselection of the current role skips the session reset and reload,
        // while the tracking event, scroll reset and card selection above still run.
        if (role.roleId.isNotEmpty() && role.roleId != ChatRoleManager.currentRoleId) {
            // The role is switched first, then the session is reset and messages reloaded, and
            // only then is the whole adapter redrawn.
            ChatRoleManager.currentRoleId = role.roleId
            viewModel.resetSession()
            viewModel.enterRoleChat()
            chatAdapter.notifyDataSetChanged()

            binding.ivRoleImage.setImageResource(
                ChatRoleManager.roleIcons[role.roleId] ?: ChatRoleManager.iconRes
            )
            binding.tvRoleType.text = role.roleType
            binding.tvRoleName.text = role.roleName
            binding.tvNameShow.text = role.roleType

            PageEventReporter.report(
                60,
                viewModel.pageId
            )
        }
    }
}
