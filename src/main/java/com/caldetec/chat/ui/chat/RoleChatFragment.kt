/*
 * Role-based chat screen built on ChatFragment. It fills a role header from the view model's
 * current role and lets one click handler switch between two input layouts or open a role picker
 * popup. When a different role is picked, ChatRoleManager's id is replaced, the session is reset,
 * messages are reloaded and the header is redrawn. Most overrides only send analytics: a numeric
 * action code with the page id goes to ChatInfoReport through PageEventReporter, and named events
 * go to the aliased report objects.
 */
package com.caldetec.chat.ui.chat

import android.os.Bundle
import android.view.View
import com.caldetec.chat.base.report.PurchaseReport as BuyMasterMacedonian
import com.caldetec.chat.base.report.ChatInfoReport
import com.caldetec.chat.base.report.GeneralReport as UnionUnknownSubstitute
import com.caldetec.chat.base.util.IdiomIssuingKilocalorie
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.databinding.FragmentChatBinding
import com.caldetec.chat.ui.drawer.ChatPromptState as HomeBundleGranularity
import com.caldetec.chat.widgets.AutoTintEditView
import com.caldetec.chat.widgets.YoloSurfaceView
import com.caldetec.chat.widgets.changerole.ChangeRolePopup
import com.bribeza.base.util.hideView as hide

/**
 * 角色聊天页 Fragment
 * 继承 ChatFragment，添加角色切换等功能
 */
class RoleChatFragment : ChatFragment() {

    companion object {
        /**
         * Factory that builds the fragment with conversation_type set to ROLE in its arguments.
         */
        fun newInstance() = RoleChatFragment().apply {
            arguments = Bundle().apply {
                putString("conversation_type", "ROLE")
            }
        }
    }

    // This screen's names for the chat's view model, current role and role-header views.
    private val chatViewModel get() = viewModel
    private val ChatRoleManager.currentRole get() = currentRole()
    private val ChatRoleManager.defaultIcon get() = iconRes
    private val FragmentChatBinding.roleType get() = tvRoleType
    private val FragmentChatBinding.roleName get() = tvRoleName
    private val FragmentChatBinding.roleTypeTag get() = tvNameShow
    private val FragmentChatBinding.roleIcon get() = ivRoleImage
    private val FragmentChatBinding.roleCard get() = sfAvatarOpen
    private val FragmentChatBinding.inputContainer get() = llEditContent
    private val FragmentChatBinding.changeRoleButton get() = ivSwitch
    private val FragmentChatBinding.voiceButton get() = ivSwitchShow
    private val FragmentChatBinding.sendButton get() = viewHead
    private val FragmentChatBinding.roleArrow get() = ivShowMore
    private val FragmentChatBinding.inputHint get() = tvTip
    private val FragmentChatBinding.chatTimes get() = tvChatTimesLeft
    private val FragmentChatBinding.micIcon get() = etContent
    /**
     * Calls the edit view's onHideKeyboard; initView runs it once during setup.
     */
    private fun AutoTintEditView.startAutoTint() = onHideKeyboard()
    private fun YoloSurfaceView.bindRole(role: RoleItem) = setRoleItem(role)
    private fun YoloSurfaceView.selectRole(role: RoleItem) = updateRoleItem(role)
    /**
     * Only overwrites the manager's currentRoleId and performs no other checks.
     */
    private fun ChatRoleManager.selectRole(roleId: String) { currentRoleId = roleId }
    // The times tip is the in-app review, asked once the user has come back to chat often enough.
    private fun HomeBundleGranularity.isTimesTipShown() = canShowRemainPrompt()
    private fun IdiomIssuingKilocalorie.Companion.showTimesTip(activity: android.app.Activity?) = requestReview(activity)

    /** Chat page events (ChatInfoReport); a picked question is sent as the input type. */
    private object PageEventReporter {
        // The fourth argument is type, or question when type is empty. For example,
        // onQuestionPicked passes only question, so the question text is sent; if both are empty,
        // an empty string is sent. Index defaults to 0.
        fun report(action: Int, pageId: String, index: Int = 0, type: String = "", question: String = "") =
            ChatInfoReport.report(action, pageId, index, type.ifEmpty { question })
    }

    /**
     * Wraps updateScrollOffset; handleRoleSelection passes 0 on every role pick.
     */
    private fun updateScrollState(offset: Int) = updateScrollOffset(offset)

    /**
     * Reloads the conversation through enterRoleChat after a role switch.
     */
    private fun reloadMessages() = chatViewModel.enterRoleChat()

    override fun initView() {
        super.initView()
        binding.roleType.setText(chatViewModel.currentRole.roleType)
        binding.roleName.setText(chatViewModel.currentRole.roleName)
        binding.roleTypeTag.setText(chatViewModel.currentRole.roleType)
        // Looks up the icon by roleId in roleIcons and falls back to the manager's iconRes when
        // the id has no entry.
        binding.roleIcon.setImageResource(
            ChatRoleManager.roleIcons[chatViewModel.currentRole.roleId]
                ?: ChatRoleManager.defaultIcon
        )
        binding.roleCard.bindRole(chatViewModel.currentRole)
        // Sets the starting tint to #242424, the same value setRoleMode(true) applies.
        binding.inputContainer.backgroundTintList = android.content.res.ColorStateList.valueOf(
            android.graphics.Color.parseColor("#242424")
        )
        binding.micIcon.startAutoTint()

        // One listener is attached to all four views, and it branches on which view was clicked.
        listOf(
            binding.changeRoleButton,
            binding.voiceButton,
            binding.sendButton,
            binding.roleArrow
        ).forEach { view ->
            view.setOnClickListener {
                // The change-role button calls setRoleMode(false) and the voice button calls
                // setRoleMode(true), so each one hides itself and shows the other.
                if (it == binding.changeRoleButton) {
                    setRoleMode(false)
                } else if (it == binding.voiceButton) {
                    setRoleMode(true)
                } else if (it == binding.roleArrow || it == binding.sendButton) {
                    PageEventReporter.report(
                        63,
                        chatViewModel.pageId
                    )
                    showChangeRoleDialog(it)
                }
            }
        }
    }

    private fun setRoleMode(isChange: Boolean) {
        // True shows the role row (icon, type, name, arrow, change button), hides the hint, card,
        // voice button, tag and send view, tints the container #242424 and reports 62. False
        // reverses every visibility, applies #121212 and reports 61.
        if (isChange) {
            binding.roleIcon.visibility = android.view.View.VISIBLE
            binding.roleType.visibility = android.view.View.VISIBLE
            binding.roleName.visibility = android.view.View.VISIBLE
            binding.roleArrow.visibility = android.view.View.VISIBLE
            binding.changeRoleButton.visibility = android.view.View.VISIBLE
            binding.inputHint.visibility = android.view.View.GONE
            binding.roleCard.visibility = android.view.View.GONE
            binding.voiceButton.visibility = android.view.View.GONE
            binding.roleTypeTag.visibility = android.view.View.GONE
            binding.sendButton.visibility = android.view.View.GONE
            binding.inputContainer.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor("#242424")
            )
            PageEventReporter.report(
                62,
                chatViewModel.pageId
            )
        } else {
            binding.roleIcon.visibility = android.view.View.GONE
            binding.roleType.visibility = android.view.View.GONE
            binding.roleName.visibility = android.view.View.GONE
            binding.roleArrow.visibility = android.view.View.GONE
            binding.changeRoleButton.visibility = android.view.View.GONE
            binding.inputHint.visibility = android.view.View.VISIBLE
            binding.voiceButton.visibility = android.view.View.VISIBLE
            binding.sendButton.visibility = android.view.View.VISIBLE
            binding.roleTypeTag.visibility = android.view.View.VISIBLE
            binding.roleCard.visibility = android.view.View.VISIBLE
            binding.inputContainer.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor("#121212")
            )
            PageEventReporter.report(
                61,
                chatViewModel.pageId
            )
        }
    }

    /**
     * 观察并显示剩余聊天次数
     */
    override fun bindListeners() {
        super.bindListeners()
        // Each new value rewrites the remaining-times label and then checks again whether the
        // review prompt may be requested.
        ChatTimesManager.timesLeft.observe(this) { times ->
            binding.chatTimes.text = String.format(getString(R.string.chat_times_left), times)
            if (HomeBundleGranularity.isTimesTipShown()) {
                IdiomIssuingKilocalorie.showTimesTip(activity)
            }
        }
    }

    /**
     * Reports action 20 with the type and a purchase-tracking event. It then sends send_voice when
     * the type is exactly "voice" and send_msg for any other type, tagged with the current role's
     * name.
     */
    override fun onTypeSelected(type: String) {
        PageEventReporter.report(
            20,
            chatViewModel.pageId,
            type = type
        )
        BuyMasterMacedonian.track("uac_send_msg", "jmmtni")
        if (type != "voice")
            UnionUnknownSubstitute.trackEvent(
                "send_msg",
                ChatRoleManager.currentRole.roleName
            )
        else UnionUnknownSubstitute.trackEvent(
            "send_voice",
            ChatRoleManager.currentRole.roleName
        )
    }

    /**
     * Sends only the click_voice_input event with the page id and no ChatInfoReport action.
     */
    override fun onSessionReset() {
        UnionUnknownSubstitute.trackEvent("click_voice_input", chatViewModel.pageId)
    }

    override fun onQuestionPicked(question: String) {
        PageEventReporter.report(
            11,
            chatViewModel.pageId,
            question = question
        )
        UnionUnknownSubstitute.trackEvent(
            "click_recomm",
            ChatRoleManager.currentRole.roleName
        )
    }

    /**
     * Reports action 50 and a general "copy" event with the page id.
     */
    override fun onClearChat() {
        PageEventReporter.report(
            50,
            chatViewModel.pageId
        )
        UnionUnknownSubstitute.trackEvent("copy", chatViewModel.pageId)
    }

    override fun onRecordStarted(type: String) {
        UnionUnknownSubstitute.trackEvent(
            "typing",
            ChatRoleManager.currentRole.roleName
        )
        PageEventReporter.report(
            10,
            chatViewModel.pageId,
            type = type
        )
    }

    /**
     * Not an override; it reports action 30 with the given type.
     */
    fun onEditStart(type: String) {
        PageEventReporter.report(
            30,
            chatViewModel.pageId,
            type = type
        )
    }

    override fun onReplyStarted(type: String) {
        PageEventReporter.report(
            21,
            chatViewModel.pageId,
            type = type
        )
    }

    override fun onTypeSent(type: String, index: Int) {
        PageEventReporter.report(
            22,
            chatViewModel.pageId,
            index,
            type
        )
    }

    /**
     * Overrides with no body, so input changes send no event from this screen.
     */
    override fun onInputChanged(type: String) {
    }

    override fun onRoleChatStarted() {
        PageEventReporter.report(
            80,
            chatViewModel.pageId
        )
    }

    override fun onTextSent(type: String, index: Int) {
        PageEventReporter.report(
            40,
            chatViewModel.pageId,
            index,
            type
        )
        // The play_voice event is sent only when the type is exactly "text"; action 40 is reported
        // for every type.
        if (type == "text") UnionUnknownSubstitute.trackEvent(
            "play_voice",
            chatViewModel.pageId
        )
    }

    override fun onResume() {
        super.onResume()
        // Action 0 is reported on every resume, not only the first.
        PageEventReporter.report(
            0,
            chatViewModel.pageId
        )
    }

    private fun showChangeRoleDialog(anchorView: View) {
        val context = anchorView.context
        // Uses roleResponse's chatList and falls back to roleConfig's list when roleResponse is
        // null or its chatList is null.
        val roles = ChatConfigManager.roleResponse?.chatList ?: ChatConfigManager.roleConfig.chatList
        val ChangeRolePopup = ChangeRolePopup(anchorView, context, roles)
        // The card is updated before handleRoleSelection runs, so it changes even when the picked
        // role is already active. The popup is dismissed after the selection is handled.
        ChangeRolePopup.onRoleSelect = { role ->
            binding.roleCard.selectRole(role)
            handleRoleSelection(role)
            ChangeRolePopup.dismiss()
        }
        ChangeRolePopup.showPopupWindow(anchorView)
    }

    private fun handleRoleSelection(role: RoleItem) {
        // The change_role event, hiding the scroll-to-bottom button and the zero scroll offset
        // happen on every pick, including a re-pick of the current role.
        UnionUnknownSubstitute.trackEvent("change_role", role.roleName)

        binding.scrollBottomButton.hide()
        updateScrollState(0)

        // A role with an empty id, or the same id as the current one, stops here. In that case
        // there is no session reset, reload, header update or action 60.
        if (role.roleId.isNotEmpty() && role.roleId != ChatRoleManager.currentRoleId) {
            // The new id is stored before resetSession and reloadMessages, which run with
            // ChatRoleManager already holding it.
            ChatRoleManager.selectRole(role.roleId)
            chatViewModel.resetSession()
            reloadMessages()
            // The whole list is refreshed because the reload replaces the conversation shown.
            chatAdapter.notifyDataSetChanged()

            // Uses the same roleIcons lookup and iconRes fallback as initView, keyed by the new
            // role id.
            binding.roleIcon.setImageResource(
                ChatRoleManager.roleIcons[role.roleId] ?: ChatRoleManager.defaultIcon
            )
            binding.roleType.text = role.roleType
            binding.roleName.text = role.roleName
            binding.roleTypeTag.text = role.roleType

            PageEventReporter.report(
                60,
                chatViewModel.pageId
            )
        }
    }
}
