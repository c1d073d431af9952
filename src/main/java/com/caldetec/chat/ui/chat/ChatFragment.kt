/*
 * Drives a chat screen: a RecyclerView of messages backed by ChatViewModel, an input bar for text
 * and voice, and a bottom panel that switches between keyboard-hidden, keyboard-shown and two
 * recording states. A global layout listener measures the visible window on each layout pass, pads
 * the root by the keyboard height and calls updateBottomPanel. viewModel.bottomState keeps the
 * current state so that recording states 3 and 4 are not overridden. Typed text, hints,
 * suggestions, regenerated answers and voice recordings all go through sendMessage, and a VIP
 * observer later sends any pending message. A 30-second CountDownTimer reports one stay event and
 * is started and stopped by selection callbacks, resume, pause and onDestroy, with timerStarted
 * guarding each call.
 */
package com.caldetec.chat.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.AuthzInfoReport
import com.caldetec.chat.base.report.ChatInfoReport
import com.caldetec.chat.base.report.FunnelReporter
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.base.report.PurchaseReport
import com.caldetec.chat.base.report.RecordInfoReport
import com.caldetec.chat.base.util.IdiomIssuingKilocalorie as InAppReview
import com.caldetec.chat.base.util.openActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.data.response.ToolListItem
import com.caldetec.chat.databinding.FragmentChatBinding
import com.caldetec.chat.help.HelpCenter
import com.caldetec.chat.help.NetworkHelper
import com.caldetec.chat.ui.chat.code.CodeInfoActivity
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.picture.PictureInfoActivity
import com.caldetec.chat.ui.dialog.ChatSuggestDialog
import com.caldetec.chat.ui.dialog.ChooseModelDialog
import com.caldetec.chat.ui.drawer.ChatPromptState
import com.caldetec.chat.ui.drawer.NoInternetActivity
import com.caldetec.chat.ui.main.HomeActivity as MainActivity
import com.caldetec.chat.ui.main.fragment.MainFragmentCallback
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.viewmodel.ChatViewModel
import com.caldetec.chat.widgets.ToastMaker
import com.caldetec.chat.widgets.WrapContentLinearLayoutManager
import com.bribeza.base.util.hideView
import com.bribeza.base.util.showView

import kotlinx.coroutines.launch

/**
 * Open so other fragments can extend it; the many empty open hooks below are the points where this
 * class tells them about sends, input and recording.
 */
open class ChatFragment : BaseFragment(R.layout.fragment_chat), MainFragmentCallback {
    /**
     * Read once from the fragment arguments; when there are no arguments or no such key, the
     * screen behaves as a role chat.
     */
    private val conversationType: String by lazy {
        arguments?.getString("conversation_type") ?: ROLE_TYPE
    }

    val binding: FragmentChatBinding by viewBinding(CreateMethod.BIND)
    val viewModel: ChatViewModel by viewModels()

    private var contentView: View? = null
    /**
     * Running sum of every dy the list reports since the scroll listener was added, so scrolling
     * up toward older messages makes it more negative.
     */
    private var scrollOffset = 0
    /**
     * This value is the margin restored under clBottom whenever the keyboard is
     * treated as hidden. While the keyboard is treated as shown, that margin is set to 0.
     */
    private var bottomMargin = SizeUtils.dp2px(82f)
    /**
     * One Rect is refilled by getWindowVisibleDisplayFrame on each layout pass instead of
     * allocating a new one.
     */
    private val visibleFrame = Rect()
    /**
     * Makes startStayTimer and stopStayTimer idempotent; it is not reset when the timer finishes,
     * so a finished timer restarts only after a stop.
     */
    private var timerStarted = false
    /**
     * Remembers whether the input held text at the previous change, so the text watcher can detect
     * the empty-to-non-empty edge.
     */
    private var sendEnabled = false

    // Reports a stay event once the timer runs out.
    private class StayChatTimer(millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            PurchaseReport.track("uac_stay_chat_2min", "owwn0c")
        }
    }

    /**
     * Ticks each second for 30 seconds; onTick does nothing and only onFinish reports.
     */
    private var stayTimer: CountDownTimer = StayChatTimer(30_000L)

    val scrollOffsetValue: Int get() = scrollOffset

    fun updateScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    val bottomMarginValue: Int get() = bottomMargin

    fun updateBottomMargin(margin: Int) {
        bottomMargin = margin
    }

    // The keyboard counts as shown when the visible frame is less than 80% of the decor view height.
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        // Captured by the lambda and cached across passes; -1 means the navigation bar dimension
        // has not been read yet.
        var navBarHeight = -1
        ViewTreeObserver.OnGlobalLayoutListener {
            // In the recording states the keyboard measurement is skipped, and the panel margin is
            // restored so the recording views are not shifted up.
            if (viewModel.bottomState == 3 || viewModel.bottomState == 4) {
                binding.root.setPadding(0, 0, 0, 0)
                (binding.clBottom.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    bottomMargin
                return@OnGlobalLayoutListener
            }
            val context = activity ?: return@OnGlobalLayoutListener
            val rootView = contentView ?: return@OnGlobalLayoutListener
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            // Example: a 2400 px screen with an 80 px status bar gives 2320.
            val screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()
            if (navBarHeight < 0) {
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                navBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            // Example: 2320 - visible bottom 1400 + navigation bar 120 = 1040 px of root bottom
            // padding.
            val keyboardHeight = screenHeight - visibleFrame.bottom + navBarHeight
            // Example: a visible frame of 1320 px in a 2400 px decor view gives 0.55, below 0.8,
            // so the keyboard branch runs; 2200 px gives about 0.92 and takes the hidden branch.
            if ((visibleFrame.bottom - visibleFrame.top).toDouble() / context.window.decorView.height < 0.8) {
                binding.root.setPadding(0, 0, 0, keyboardHeight)
                // This runs on every layout pass, so states 1 and 2 keep reapplying their
                // visibility rules while the keyboard stays up or down.
                updateBottomPanel(2)
                (binding.clBottom.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
            } else {
                binding.root.setPadding(0, 0, 0, 0)
                updateBottomPanel(1)
                (binding.clBottom.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    bottomMargin
            }
        }
    }

    private fun startStayTimer() {
        if (!timerStarted) {
            stayTimer.start()
            timerStarted = true
        }
    }

    private fun stopStayTimer() {
        if (timerStarted) {
            stayTimer.cancel()
            timerStarted = false
        }
    }

    /**
     * States: 1 means the keyboard is hidden and 2 means it is shown, and both show the input and
     * hide chatRecord. States 3 and 4 show chatRecord and always
     * hide clGetVip, and 4 also hides the input. Any other value, such as 0, only
     * reaches the view model.
     */
    private fun updateBottomPanel(state: Int) {
        // Stored before any view changes, so the next layout pass sees 3 or 4 and leaves the
        // recording panel alone.
        viewModel.bottomState = state
        when (state) {
            1 -> {
                (activity as? MainActivity)?.showBottomBar()
                binding.clBottom.visibility = View.VISIBLE
                binding.chatRecord.visibility = View.GONE
                // clGetVip is made visible only when this VipInfoManager check is
                // false. It is never hidden in this branch.
                if (!VipInfoManager.instance.isVip()) {
                    binding.clGetVip.visibility = View.VISIBLE
                }
                if (conversationType == ROLE_TYPE) {
                    // Only role chats forward the keyboard change to the input view.
                    binding.etContent.onHideKeyboard()
                }
            }

            2 -> {
                (activity as? MainActivity)?.showBottomBar()
                binding.clBottom.visibility = View.VISIBLE
                binding.chatRecord.visibility = View.GONE
                if (!VipInfoManager.instance.isVip()) {
                    binding.clGetVip.visibility = View.VISIBLE
                }
                if (conversationType == ROLE_TYPE) {
                    binding.etContent.onShowKeyboard()
                }
            }

            3 -> {
                (activity as? MainActivity)?.hideBottomBar()
                binding.clBottom.visibility = View.VISIBLE
                binding.chatRecord.visibility = View.VISIBLE
                binding.clGetVip.visibility = View.GONE
                // Each entry into state 3 clears the recorder's earlier recording UI.
                binding.chatRecord.resetRecordingUi()
            }

            4 -> {
                (activity as? MainActivity)?.hideBottomBar()
                binding.clBottom.visibility = View.GONE
                binding.chatRecord.visibility = View.VISIBLE
                binding.clGetVip.visibility = View.GONE
            }
        }
    }

    /**
     * Every hook from here to onTextSent has an empty body in this class and is called at fixed
     * points, such as sends, record starts and clears.
     */
    open fun onRoleChatStarted() {}

    open fun onReplyStarted(type: String) {}

    open fun onInputChanged(type: String) {}

    open fun onTypeSent(type: String, flag: Int) {}

    open fun onMessageSent(type: String, flag: Int) {}

    open fun onSessionReset() {}

    open fun onTypeSelected(type: String) {}

    /**
     * The role argument is not used here; initViews calls this with null for role chats.
     */
    open fun enterChatWithRole(role: RoleItem.Qa? = null) {
        viewModel.enterRoleChat()
    }

    open fun onQuestionPicked(question: String) {}

    open fun onClearChat() {}

    open fun onRecordStarted(type: String) {}

    open fun onChatUpdated() {}

    open fun onTitleChanged(title: String) {}

    open fun onTextSent(type: String, flag: Int) {}

    /**
     * Built on first access, binding the view model's message list, and wires every row callback
     * back into this fragment.
     */
    val chatAdapter: ChatAdapter by lazy {
        ChatAdapter(viewModel.messageList, conversationType).apply {
            // The clicked URLs are looked up in the view model's image list to pick the starting
            // page; if they are not found, indexOf gives -1 and that is passed on.
            onImageClick = { urls ->
                context?.let { PictureInfoActivity.start(it, viewModel.imageUrls(), viewModel.imageUrls().indexOf(urls)) }
            }
            onCodeClick = { code ->
                context?.let { CodeInfoActivity.start(it, code) }
            }
            // Stops the adapter's playback before reporting, so only one voice plays at a time.
            onPlayUserVoice = {
                resetPlayback(false)
                onTextSent("voice", 0)
                RecordInfoReport.report("chat", 20)
                RecordInfoReport.report("chat", 21)
            }
            onClickWhite = {
                KeyboardUtils.hideSoftInput(binding.etContent)
                updateBottomPanel(1)
            }
            // The copy count goes up on every copy, but the review request runs only when
            // ChatPromptState allows it.
            onCopyClick = {
                ChatPromptState.incrementCopyCount()
                onClearChat()
                if (ChatPromptState.canShowCopyPrompt()) {
                    InAppReview.requestReview(activity)
                }
            }
            onModelSelect = {
                childFragmentManager.beginTransaction().apply {
                    // The dialog gets the current model and page id; on selection the view model
                    // is updated and every row is rebound so model labels refresh.
                    val dialog = ChooseModelDialog.newInstance(viewModel.model, viewModel.pageId)
                    dialog.setOnModelSelected { selected ->
                        viewModel.selectModel(selected)
                        notifyDataSetChanged()
                    }
                    // The dialog's toString is used as the transaction tag.
                    add(dialog, dialog.toString())
                    commit()
                }
            }
            onRoleSuggestButtonClick = {
                showSuggestionDialog()
                ChatInfoReport.report(64, viewModel.pageId)
            }
            onGptAnswerSuggestButtonClick = {
                showSuggestionDialog()
                ChatInfoReport.report(33, viewModel.pageId)
            }
            // The limit event is always reported; the VIP page opens only for role chats and only
            // while the fragment has a context.
            onUpgradeVip = {
                GeneralReport.trackAction("reach_limit", ChatRoleManager.currentRole().roleName)
                context?.let { ctx ->
                    if (conversationType == ROLE_TYPE) {
                        VipInfoManager.instance.openVipPage(ctx, "chat_time_limit")
                    }
                }
            }
            onGptAnswerSuggest = { text ->
                sendMessage(text)
                KeyboardUtils.hideSoftInput(binding.etContent)
                ChatInfoReport.report(32, viewModel.pageId)
            }
            // The failed answer is removed and the list rebound before the same text is sent
            // again; if isTyping is true, sendMessage returns early but the removal has already
            // happened.
            regenerateAnswer = { text ->
                viewModel.removeFailedAnswer()
                notifyDataSetChanged()
                sendMessage(text)
                KeyboardUtils.hideSoftInput(binding.etContent)
            }
            // The apiQuestion text is what gets sent, while the plain question text goes only to
            // the onQuestionPicked hook.
            onSuggestSelect = { question ->
                sendMessage(question.apiQuestion)
                KeyboardUtils.hideSoftInput(binding.etContent)
                onQuestionPicked(question.question)
            }
        }
    }

    /**
     * Uses the same child-transaction pattern as the model dialog, with a selection path that
     * matches onSuggestSelect.
     */
    private fun showSuggestionDialog() {
        childFragmentManager.beginTransaction().apply {
            val dialog = ChatSuggestDialog.newInstance()
            dialog.setOnQuestionSelected { question ->
                sendMessage(question.apiQuestion)
                KeyboardUtils.hideSoftInput(binding.etContent)
                onQuestionPicked(question.question)
            }
            add(dialog, dialog.toString())
            commit()
        }
    }

    /**
     * Returns early with the input untouched while isTyping is true. Otherwise content
     * is reported and added before the input is cleared, and then handed to one of two view model
     * calls depending on canChat.
     */
    private fun sendMessage(content: String, isVoice: Boolean = false) {
        if (viewModel.isTyping) return
        binding.etContent.stopHint()
        trackAndSend(content, isVoice)
        // Clearing the text fires the TextWatcher, which sets sendEnabled back to false and calls
        // onInputChanged("text").
        binding.etContent.setText("")
        // canChat is checked after the user row is added, so the row shows even when the limit
        // path takes over.
        if (!viewModel.canChat()) {
            viewModel.onChatLimit(content, isVoice)
        } else {
            viewModel.sendMessage(content, isVoice)
        }
    }

    private fun trackAndSend(content: String, isVoice: Boolean) {
        val type = if (isVoice) "voice" else "text"
        onTypeSelected(type)
        viewModel.addUserMessage(content, isVoice)
        // Scrolls to the last adapter position after the user row is added.
        binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
        // Has three outcomes. When canChat is false, flag 6 is used. When the network
        // value is exactly true, onReplyStarted runs. Otherwise, including a null network value,
        // flag 1 is used.
        if (!viewModel.canChat()) {
            ChatInfoReport.report(23, viewModel.pageId, 6, type)
            onTypeSent(type, 6)
        } else if (NetworkHelper.instance.networkState().value == true) {
            onReplyStarted(type)
        } else {
            onTypeSent(type, 1)
            ChatInfoReport.report(23, viewModel.pageId, 1, type)
        }
        // These two reports fire in every one of the three branches above.
        FunnelReporter.logCallback("click_send_success")
        GeneralReport.trackEvent("click_send_success")
    }

    /**
     * The question is added and the list rebound in every case. presetAnswer runs only
     * when canChat is true.
     */
    private fun submitQuestion(question: String, answer: String) {
        // Follows the sendMessage guard, but the input text is left as it is and the question goes
        // through addQuestion instead of addUserMessage.
        if (viewModel.isTyping) return
        binding.etContent.stopHint()
        viewModel.addQuestion(question, false, true)
        binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
        chatAdapter.notifyDataSetChanged()
        if (!viewModel.canChat()) return
        viewModel.presetAnswer(question, answer)
    }

    /**
     * Registered as a property initializer, since the Activity Result API needs registration
     * before the fragment is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Acts as a toggle: from any state but 3 it opens the recorder (state 3); from 3
                // it returns to 1, for example 1 → 3 on the first tap and 3 → 1 on the next.
                if (viewModel.bottomState != 3) {
                    updateBottomPanel(3)
                } else {
                    updateBottomPanel(1)
                }
                // Each result, granted or denied, is reported before the UI reacts.
                AuthzInfoReport.report(authzAction = 10)
            } else {
                AuthzInfoReport.report(authzAction = 20)
                context?.let {
                    Toast.makeText(it, it.getString(R.string.toast_permission_deny), Toast.LENGTH_SHORT).show()
                }
            }
        }

    open fun initView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#121212"))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.conTop)
        // Listens on the window's content view, so keyboard changes outside this fragment's own
        // views are also seen.
        contentView = requireActivity().window.decorView.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        binding.rvChat.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ChatFragment.context).apply {
                // Fills from the bottom, so a short conversation sits just above the input.
                stackFromEnd = true
            }
            adapter = chatAdapter
        }
        binding.chatRecord.apply {
            // Moves to state 4, which hides the input bar for the whole recording.
            onStartRecord = {
                chatAdapter.resetPlayback()
                updateBottomPanel(4)
                onInputChanged("voice")
                onRecordStarted("voice")
                RecordInfoReport.report("video", 10)
            }
            // noNet is true only when the network value is exactly false, so a null value lets the
            // send go ahead.
            onSendRecord = { path ->
                val noNet = NetworkHelper.instance.networkState().value == false
                when {
                    // In this branch and the one after it, the panel is not changed and stays in
                    // state 4.
                    noNet -> ToastMaker.showTextToast("network error，please try again later")
                    viewModel.isRequesting -> ToastMaker.showTextToast(
                        "Is in asking now，please try again later")
                    else -> {
                        // An empty path sends nothing, but the panel still returns to state 1.
                        if (path.isNotEmpty()) {
                            sendMessage(path, true)
                        }
                        updateBottomPanel(1)
                    }
                }
            }
            onCancelRecord = {
                updateBottomPanel(1)
                RecordInfoReport.report("video", 13, source = 2)
            }
            // Returns to state 3, where resetRecordingUi clears the recorder.
            onRefreshRecord = { updateBottomPanel(3) }
        }
        binding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                updateScrollOffset(scrollOffset + dy)
                // Example: with a 1500 px list, a summed offset of -1600 shows the button and
                // -1400 hides it.
                val threshold = -binding.rvChat.height
                val scrolledAway = scrollOffset < threshold
                val ivScroll: AppCompatImageView = binding.scrollBottomButton
                if (scrolledAway) {
                    ivScroll.showView()
                } else {
                    ivScroll.hideView()
                }
            }
        })
        binding.scrollBottomButton.setOnClickListener {
            // Tapping it scrolls back to the newest message.
            binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The type goes to the view model before either setup hook runs.
        viewModel.conversationType = conversationType
        if (conversationType == ROLE_TYPE) {
            // Role chats enter role mode and tool chats call onChatUpdated; any other type skips
            // both.
            enterChatWithRole(null)
        } else if (conversationType == TOOLS_TYPE) {
            onChatUpdated()
        }
        initView()
        bindListeners()
        // The stay timer also starts here, whatever the active fragment is.
        onFragmentSelected()
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun bindListeners() {
        // The same listener instance as in initView, this time added on the fragment root's tree
        // observer.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                val activity = activity
                // On resume the timer starts only inside MainActivity with a RoleChatFragment in
                // front; pause always stops it.
                if (activity is MainActivity && activity.currentFragment() is RoleChatFragment) {
                    startStayTimer()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                stopStayTimer()
            }
        })
        viewModel.titleState.observe(this) {
            chatAdapter.notifyDataSetChanged()
            if (it != null) onTitleChanged(it)
        }
        viewModel.loadingState.observe(this) {
            chatAdapter.notifyDataSetChanged()
            // Jumps straight to the last row without animation whenever the loading state changes.
            binding.rvChat.scrollToPosition(chatAdapter.itemCount - 1)
        }
        viewModel.streamingState.observe(this) {
            chatAdapter.notifyDataSetChanged()
        }
        viewModel.suggestionState.observe(this) {
            chatAdapter.notifyDataSetChanged()
        }
        VipInfoManager.instance.vipStateLive().observe(this) {
            // The banner follows the VIP state: shown when false, hidden when true.
            binding.clGetVip.visibility = if (!it) View.VISIBLE else View.GONE
            val pending = viewModel.pendingMessage
            // The pending message is sent only when the state turns VIP, and it is cleared so a
            // later emission does not send it again.
            if (it && pending != null) {
                // Its row is in the list already: only the question is asked.
                viewModel.sendMessage(pending, viewModel.pendingIsVoice)
                viewModel.updatePending(null)
            }
        }
        // show the no-network bar while offline
        NetworkHelper.instance.networkState().observe(this) {
            // A true value hides the offline bar and false shows it.
            binding.networkError.visibility = if (it) View.GONE else View.VISIBLE
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence counts as text, because null?.isEmpty() is null and null !=
                // true.
                val hasText = s?.isEmpty() != true
                if (hasText != sendEnabled) {
                    // onRecordStarted("text") fires only on the empty-to-text edge; going back to
                    // empty only updates the flag.
                    if (!sendEnabled) {
                        onRecordStarted("text")
                    }
                    sendEnabled = hasText
                }
                onInputChanged("text")
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.ivMessageSend.callOnClick()
            }
            false
        }
        binding.etContent.setOnTouchListener { _, _ ->
            updateBottomPanel(0)
            false
        }

        listOf(
            binding.clGetVip,
            binding.ivMessageSend,
            binding.viewHideKeyboard,
            binding.networkError,
            binding.ivCloseMore,
            binding.ivRecordVoice,
            binding.ivDiscordButton
        ).forEach {
            // One listener serves all seven views and picks the action by comparing the clicked
            // view.
            it.setOnClickListener { view ->
                when (view) {
                    binding.clGetVip -> {
                        view.context?.let { _ ->
                            VipInfoManager.instance.openVipPage(view.context, "chat_time_limit")
                        }
                    }

                    binding.viewHideKeyboard -> {
                        KeyboardUtils.hideSoftInput(view)
                    }

                    binding.ivMessageSend -> {
                        // While an answer is being requested or typed out, a toast replaces the
                        // send.
                        if (viewModel.isRequesting || viewModel.isTyping) {
                            ToastMaker.showResToast(R.string.making_answer_tip)
                            return@setOnClickListener
                        }
                        val content = binding.etContent.text.toString()
                        // Typed text comes first; when the field is empty, the hint text from
                        // getTint is sent instead, and when both are empty nothing happens.
                        if (content.isNotEmpty()) {
                            binding.etContent.stopHint()
                            sendMessage(binding.etContent.text.toString())
                            KeyboardUtils.hideSoftInput(view)
                            return@setOnClickListener
                        }
                        val hint = binding.etContent.getTint()
                        if (hint.isNotEmpty()) {
                            sendMessage(hint)
                            KeyboardUtils.hideSoftInput(view)
                        }
                    }

                    binding.networkError -> {
                        view.context.openActivity(NoInternetActivity::class.java)
                    }

                    binding.ivCloseMore -> {
                        KeyboardUtils.hideSoftInput(binding.etContent)
                        // The session is reset before the list is rebound, so the cleared
                        // conversation shows at once.
                        viewModel.resetSession()
                        chatAdapter.notifyDataSetChanged()
                        ToastMaker.showIconToast(
                            R.mipmap.gpt_icon_chat_point,
                            getString(R.string.toast_session_reset)
                        )
                        ChatInfoReport.report(70, viewModel.pageId)
                    }

                    binding.ivRecordVoice -> {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        // This hook runs right away, before the permission result comes back.
                        onSessionReset()
                    }

                    binding.ivDiscordButton -> {
                        activity?.let { ctx ->
                            HelpCenter.open(ctx)
                        }
                    }
                }
            }
        }
    }

    override fun onSelected() = onFragmentSelected()

    override fun onUnselected() = onFragmentUnSelected()

    fun onFragmentSelected() {
        // lifecycleScope runs on the main dispatcher and is cancelled on destroy, so the timer
        // flag is only touched from the main thread while the fragment is alive.
        lifecycleScope.launch {
            startStayTimer()
        }
    }

    fun onFragmentUnSelected() {
        lifecycleScope.launch {
            stopStayTimer()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so its report cannot fire after destruction.
        stopStayTimer()
        // initView and bindListeners each added it to this window, so it is removed twice.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
    }

    companion object {
        /**
         * These strings match the values read from the "conversation_type" argument.
         */
        const val ROLE_TYPE = "ROLE"
        const val TOOLS_TYPE = "TOOLS"

        fun newRoleChatFragment(): RoleChatFragment = RoleChatFragment.newInstance()

        fun newToolsChatFragment(data: ToolListItem): ToolsChatFragment =
            ToolsChatFragment.newInstance(data)
    }
}
