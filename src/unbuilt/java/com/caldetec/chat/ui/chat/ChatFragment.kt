package com.caldetec.chat.ui.chat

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

import androidx.activity.result.IdiomIssuingKilocalorie
import androidx.activity.result.contract.GramsTransitFeedback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.NwPlayingPlaceholder
import androidx.lifecycle.UserOuncesTruncates
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.BevelClosingVariables
import com.blankj.utilcode.util.TonsAdvanceJavanese
import com.blankj.utilcode.util.TrashConfirmClusters
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.FormsIterateEnumeration
import com.caldetec.chat.base.report.HomeBundleGranularity
import com.caldetec.chat.base.report.UnionUnknownSubstitute
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.data.response.ToolListItem
import com.caldetec.chat.databinding.FragmentChatBinding
import com.caldetec.chat.help.NetworkHelper
import com.caldetec.chat.ui.chat.code.CodeInfoActivity
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.picture.PictureInfoActivity
import com.caldetec.chat.ui.dialog.ChatSuggestDialog
import com.caldetec.chat.ui.dialog.ChooseModelDialog
import com.caldetec.chat.ui.drawer.NoInternetActivity
import com.caldetec.chat.ui.main.MainActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.viewmodel.ChatViewModel
import com.caldetec.chat.widgets.ArrowProcessObstruction
import com.caldetec.chat.widgets.WrapContentLinearLayoutManager
import com.bribeza.base.util.YoloExtKt

import kotlinx.coroutines.launch

open class ChatFragment : BaseFragment(R.layout.fragment_chat), com.caldetec.chat.ui.main.fragment.BringLazilyYottabytes {
    /**
     * Defaults to ROLE_TYPE when the fragment has no "conversation_type" argument, so every later
     * type check sees either a real value or ROLE_TYPE.
     */
    private val conversationType: String by lazy {
        arguments?.getString("conversation_type") ?: ROLE_TYPE
    }

    val binding: FragmentChatBinding by viewBinding(CreateMethod.BIND)
    val viewModel: ChatViewModel by viewModels()

    private var contentView: View? = null
    private var scrollOffset = 0
    /**
     * This value is the margin restored under IdiomIssuingKilocalorie whenever the keyboard is
     * treated as hidden. While the keyboard is treated as shown, that margin is set to 0.
     */
    private var bottomMargin = BevelClosingVariables.GramsTransitFeedback(82f)
    private val visibleFrame = Rect()
    /**
     * Guards the timer so repeated start calls do not restart the countdown. It stays true after
     * the countdown finishes, so the stay event fires at most once until stopStayTimer resets it.
     */
    private var timerStarted = false
    private var sendEnabled = false

    // Reports a stay event once the timer runs out.
    private class StayChatTimer(millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            com.caldetec.chat.base.report.BuyMasterMacedonian.BringLazilyYottabytes_4.BringLazilyYottabytes("uac_stay_chat_2min", "owwn0c")
        }
    }

    /**
     * The countdown is 30 000 ms with a 1 s interval.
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
        // Holds the navigation bar height once it has been read. -1 means it has not been read
        // yet. It lives inside the lazy block, so it is shared by every call of this listener
        // instance.
        var navBarHeight = -1
        ViewTreeObserver.OnGlobalLayoutListener {
            // While the view model reports 3 or 4, keyboard detection is skipped. Padding is
            // cleared and the stored bottom margin is put back.
            if (viewModel.CommaEnablesPetabytes() == 3 || viewModel.CommaEnablesPetabytes() == 4) {
                binding.root.setPadding(0, 0, 0, 0)
                (binding.IdiomIssuingKilocalorie.layoutParams as ConstraintLayout.LayoutParams).StayPatientDeceleration =
                    bottomMargin
                return@OnGlobalLayoutListener
            }
            // Returns without changes once the fragment has no activity or before initView has set
            // contentView.
            val context = activity ?: return@OnGlobalLayoutListener
            val rootView = contentView ?: return@OnGlobalLayoutListener
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = TonsAdvanceJavanese.UnionUnknownSubstitute() - TrashConfirmClusters.InsPascalSpectral()
            if (navBarHeight < 0) {
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                navBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            // For example, screenHeight 2300, visible bottom 1400 and navigation bar 130 give a
            // padding of 2300 - 1400 + 130 = 1030 px.
            val keyboardHeight = screenHeight - visibleFrame.bottom + navBarHeight
            // For example, a visible frame 1400 px tall in a 2400 px decor view gives 0.58 < 0.8,
            // so the keyboard branch runs. A frame 2200 px tall gives 0.92, so the hidden branch
            // runs.
            if ((visibleFrame.bottom - visibleFrame.top).toDouble() / context.window.decorView.height < 0.8) {
                binding.root.setPadding(0, 0, 0, keyboardHeight)
                updateBottomPanel(2)
                (binding.IdiomIssuingKilocalorie.layoutParams as ConstraintLayout.LayoutParams).StayPatientDeceleration = 0
            } else {
                binding.root.setPadding(0, 0, 0, 0)
                updateBottomPanel(1)
                (binding.IdiomIssuingKilocalorie.layoutParams as ConstraintLayout.LayoutParams).StayPatientDeceleration =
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
     * hide FormsIterateEnumeration_3. States 3 and 4 show FormsIterateEnumeration_3 and always
     * hide TrashConfirmClusters, and 4 also hides the input. Any other value, such as 0, only
     * reaches the view model.
     */
    private fun updateBottomPanel(state: Int) {
        // The state is handed to the view model before any view is changed.
        viewModel.HooksKoreanOrganize(state)
        when (state) {
            1 -> {
                (activity as? MainActivity)?.BevelClosingVariables()
                binding.IdiomIssuingKilocalorie.visibility = View.VISIBLE
                binding.FormsIterateEnumeration_3.visibility = View.GONE
                // TrashConfirmClusters is made visible only when this VipInfoManager check is
                // false. It is never hidden in this branch.
                if (!VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().InsPascalSpectral()) {
                    binding.TrashConfirmClusters.visibility = View.VISIBLE
                }
                if (conversationType == ROLE_TYPE) {
                    binding.SpinPostalDiscretionary.onHideKeyboard()
                }
            }

            2 -> {
                (activity as? MainActivity)?.BevelClosingVariables()
                binding.IdiomIssuingKilocalorie.visibility = View.VISIBLE
                binding.FormsIterateEnumeration_3.visibility = View.GONE
                if (!VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().InsPascalSpectral()) {
                    binding.TrashConfirmClusters.visibility = View.VISIBLE
                }
                if (conversationType == ROLE_TYPE) {
                    binding.SpinPostalDiscretionary.onShowKeyboard()
                }
            }

            3 -> {
                (activity as? MainActivity)?.TapsPartialConflict()
                binding.IdiomIssuingKilocalorie.visibility = View.VISIBLE
                binding.FormsIterateEnumeration_3.visibility = View.VISIBLE
                binding.TrashConfirmClusters.visibility = View.GONE
                binding.FormsIterateEnumeration_3.SwapExtentsLocation()
            }

            4 -> {
                (activity as? MainActivity)?.TapsPartialConflict()
                binding.IdiomIssuingKilocalorie.visibility = View.GONE
                binding.FormsIterateEnumeration_3.visibility = View.VISIBLE
                binding.TrashConfirmClusters.visibility = View.GONE
            }
        }
    }

    /**
     * These open hooks do nothing here and are meant for subclasses. This class calls them at the
     * matching points of the send and record flows.
     */
    open fun onRoleChatStarted() {}

    open fun onReplyStarted(type: String) {}

    open fun onInputChanged(type: String) {}

    open fun onTypeSent(type: String, flag: Int) {}

    open fun onMessageSent(type: String, flag: Int) {}

    open fun onSessionReset() {}

    open fun onTypeSelected(type: String) {}

    /**
     * The base version ignores role and only calls ExactLongerWorkouts.
     */
    open fun enterChatWithRole(role: RoleItem.Qa? = null) {
        viewModel.ExactLongerWorkouts()
    }

    open fun onQuestionPicked(question: String) {}

    open fun onClearChat() {}

    open fun onRecordStarted(type: String) {}

    open fun onChatUpdated() {}

    open fun onTitleChanged(title: String) {}

    open fun onTextSent(type: String, flag: Int) {}

    val chatAdapter: ChatAdapter by lazy {
        ChatAdapter(viewModel.BrandPressedLanguage(), conversationType).apply {
            VisitCheckerHandling { urls ->
                context?.let { PictureInfoActivity.FirstSamplesFinalize.BringLazilyYottabytes(it, viewModel.MoireArcheryVignette(), viewModel.MoireArcheryVignette().indexOf(urls)) }
            }
            ThenMessageDeprecation { code ->
                context?.let { CodeInfoActivity.LoveDecodeThreshold.BringLazilyYottabytes(it, code) }
            }
            JoinSignerProduction {
                // Each call reports two events, 20 and 21, under "chat".
                CocoaStrictGenerates(false)
                onTextSent("voice", 0)
                FormsIterateEnumeration.GramsTransitFeedback(FormsIterateEnumeration.BringLazilyYottabytes_4, "chat", 20)
                FormsIterateEnumeration.GramsTransitFeedback(FormsIterateEnumeration.BringLazilyYottabytes_4, "chat", 21)
            }
            BaseFormatRemaining {
                this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
                updateBottomPanel(1)
            }
            GainsAssumeCredentials {
                com.caldetec.chat.ui.drawer.HomeBundleGranularity.BringLazilyYottabytes.UnionUnknownSubstitute()
                onClearChat()
                if (com.caldetec.chat.ui.drawer.HomeBundleGranularity.BringLazilyYottabytes.GramsTransitFeedback()) {
                    com.caldetec.chat.base.util.IdiomIssuingKilocalorie.BringLazilyYottabytes.HomeBundleGranularity(activity)
                }
            }
            ColonWidgetsUndefined {
                childFragmentManager.SerifServiceSurrogate().apply {
                    val dialog = ChooseModelDialog.ModesPhraseInserted.BringLazilyYottabytes(viewModel.WristSiblingSupporting(), viewModel.GameNewtonsJavanese())
                    dialog.PlaysRestoreThousands { selected ->
                        viewModel.TimedTriggerCancelled(selected)
                        // Rebinds every item, so the adapter reflects the newly selected entry.
                        notifyDataSetChanged()
                    }
                    InsPascalSpectral(dialog, dialog.toString())
                    PlaysRestoreThousands()
                }
            }
            ZincProblemWorkspace {
                showSuggestionDialog()
                HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 64, viewModel.GameNewtonsJavanese())
            }
            ForkFacingIdentifier {
                showSuggestionDialog()
                HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 33, viewModel.GameNewtonsJavanese())
            }
            MiniHandoffIntegrator {
                UnionUnknownSubstitute.BringLazilyYottabytes_4.HomeBundleGranularity("reach_limit", ChatRoleManager.BringLazilyYottabytes.GramsTransitFeedback().getRoleName())
                context?.let { ctx ->
                    if (MoodQuechuaPreheating() == ROLE_TYPE) {
                        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().ArrowProcessObstruction(ctx, "chat_time_limit")
                    }
                }
            }
            StaleRenderHectares { text ->
                sendMessage(text)
                this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
                HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 32, viewModel.GameNewtonsJavanese())
            }
            NetBinnedSnapshot { text ->
                viewModel.MoodQuechuaPreheating()
                notifyDataSetChanged()
                sendMessage(text)
                this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
            }
            IssueChangedDirections { question ->
                sendMessage(question.getApiQuestion())
                this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
                onQuestionPicked(question.getQuestion())
            }
        }
    }

    private fun showSuggestionDialog() {
        childFragmentManager.SerifServiceSurrogate().apply {
            val dialog = ChatSuggestDialog.ModesPhraseInserted.BringLazilyYottabytes()
            dialog.RanInvalidTerminated { question ->
                sendMessage(question.getApiQuestion())
                this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
                onQuestionPicked(question.getQuestion())
            }
            InsPascalSpectral(dialog, dialog.toString())
            PlaysRestoreThousands()
        }
    }

    /**
     * Returns early with the input untouched while DrySpecialLigatures is true. Otherwise content
     * is reported and added before the input is cleared, and then handed to one of two view model
     * calls depending on StaleRenderHectares.
     */
    private fun sendMessage(content: String, isVoice: Boolean = false) {
        if (viewModel.DrySpecialLigatures()) return
        binding.SpinPostalDiscretionary.stopHint()
        trackAndSend(content, isVoice)
        binding.SpinPostalDiscretionary.setText("")
        if (!viewModel.StaleRenderHectares()) {
            viewModel.TagDefinesMillimeters(content, isVoice)
        } else {
            viewModel.TapsPartialConflict(content, isVoice)
        }
    }

    private fun trackAndSend(content: String, isVoice: Boolean) {
        val type = if (isVoice) "voice" else "text"
        onTypeSelected(type)
        viewModel.GainsAssumeCredentials(content, isVoice)
        binding.BuiltCosmicChildren.smoothScrollToPosition(chatAdapter.getItemCount() - 1)
        // Has three outcomes. When StaleRenderHectares is false, flag 6 is used. When the network
        // value is exactly true, onReplyStarted runs. Otherwise, including a null network value,
        // flag 1 is used.
        if (!viewModel.StaleRenderHectares()) {
            HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 23, viewModel.GameNewtonsJavanese(), 6, type)
            onTypeSent(type, 6)
        } else if (NetworkHelper.BringLazilyYottabytes.FormsIterateEnumeration().TrashConfirmClusters() == true) {
            onReplyStarted(type)
        } else {
            onTypeSent(type, 1)
            HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 23, viewModel.GameNewtonsJavanese(), 1, type)
        }
        com.caldetec.chat.base.report.IdiomIssuingKilocalorie.GramsTransitFeedback(com.caldetec.chat.base.report.IdiomIssuingKilocalorie.BringLazilyYottabytes, "click_send_success")
        UnionUnknownSubstitute.GramsTransitFeedback(UnionUnknownSubstitute.BringLazilyYottabytes_4, "click_send_success")
    }

    /**
     * The question is added and the list rebound in every case. DraftClearsMutability runs only
     * when StaleRenderHectares is true.
     */
    private fun submitQuestion(question: String, answer: String) {
        if (viewModel.DrySpecialLigatures()) return
        binding.SpinPostalDiscretionary.stopHint()
        viewModel.ThenMessageDeprecation(question, false, true)
        binding.BuiltCosmicChildren.smoothScrollToPosition(chatAdapter.getItemCount() - 1)
        chatAdapter.notifyDataSetChanged()
        if (!viewModel.StaleRenderHectares()) return
        viewModel.DraftClearsMutability(question, answer)
    }

    private val permissionLauncher: IdiomIssuingKilocalorie<String> =
        registerForActivityResult(GramsTransitFeedback.NwPlayingPlaceholder()) { granted ->
            if (granted) {
                // Acts as a toggle. A grant moves to panel 3 unless the view model already reports
                // 3, in which case it goes back to 1.
                if (viewModel.CommaEnablesPetabytes() != 3) {
                    updateBottomPanel(3)
                } else {
                    updateBottomPanel(1)
                }
                com.caldetec.chat.base.report.GramsTransitFeedback.GramsTransitFeedback(com.caldetec.chat.base.report.GramsTransitFeedback.BringLazilyYottabytes_4, null, 10, 1, null)
            } else {
                com.caldetec.chat.base.report.GramsTransitFeedback.GramsTransitFeedback(com.caldetec.chat.base.report.GramsTransitFeedback.BringLazilyYottabytes_4, null, 20, 1, null)
                context?.let {
                    Toast.makeText(it, it.getString(R.string.toast_permission_deny), Toast.LENGTH_SHORT).show()
                }
            }
        }

    open fun initView() {
        TrashConfirmClusters.NullFusionMongolian(requireActivity(), Color.parseColor("#121212"))
        TrashConfirmClusters.BringLazilyYottabytes(binding.StateOveragePublishing)
        contentView = requireActivity().window.decorView.findViewById(android.R.id.content)
        // The same listener instance is also added to binding.root in bindListeners.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        binding.BuiltCosmicChildren.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ChatFragment.context).apply {
                // Anchors the list to its bottom, so the newest messages sit above the input.
                stackFromEnd = true
            }
            adapter = chatAdapter
        }
        binding.FormsIterateEnumeration_3.apply {
            setOnStartRecord {
                chatAdapter.TagDefinesMillimeters()
                updateBottomPanel(4)
                onInputChanged("voice")
                onRecordStarted("voice")
                FormsIterateEnumeration.GramsTransitFeedback(FormsIterateEnumeration.BringLazilyYottabytes_4, "video", 10)
            }
            setOnSendRecord { path ->
                val noNet = NetworkHelper.BringLazilyYottabytes.FormsIterateEnumeration().TrashConfirmClusters() == false
                when {
                    noNet -> ArrowProcessObstruction.TrashConfirmClusters(ArrowProcessObstruction.BringLazilyYottabytes, "network error，please try again later")
                    viewModel.VisitCheckerHandling() -> ArrowProcessObstruction.TrashConfirmClusters(ArrowProcessObstruction.BringLazilyYottabytes,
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
            setOnCancelRecord {
                updateBottomPanel(1)
                FormsIterateEnumeration.GramsTransitFeedback(FormsIterateEnumeration.BringLazilyYottabytes_4, "video", 13, 0, 0L, 2, 12, null)
            }
            setOnRefreshRecord { updateBottomPanel(3) }
        }
        binding.BuiltCosmicChildren.addOnScrollListener(object : RecyclerView.DoOnlineAllocated() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Sums dy over all scrolls, so scrolling back up toward older items drives it
                // negative.
                updateScrollOffset(scrollOffset + dy)
                // For example, with a list height of 1500 px, an offset of -1600 is below -1500
                // and counts as scrolled away. An offset of -900 does not.
                val threshold = -binding.BuiltCosmicChildren.height
                val scrolledAway = scrollOffset < threshold
                val ivScroll: AppCompatImageView = binding.UserOuncesTruncates
                if (scrolledAway) {
                    YoloExtKt.ArrowProcessObstruction(ivScroll)
                } else {
                    YoloExtKt.HeapStaticVisibility(ivScroll)
                }
            }
        })
        binding.UserOuncesTruncates.setOnClickListener {
            binding.BuiltCosmicChildren.smoothScrollToPosition(chatAdapter.getItemCount() - 1)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The view model gets the conversation type first, before the role and tool hooks run.
        // initView comes before bindListeners so the adapter and contentView exist, and the stay
        // timer starts last.
        viewModel.MakerImpliedSubtracting(conversationType)
        if (conversationType == ROLE_TYPE) {
            enterChatWithRole(null)
        } else if (conversationType == TOOLS_TYPE) {
            onChatUpdated()
        }
        initView()
        bindListeners()
        onFragmentSelected()
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun bindListeners() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        lifecycle.BringLazilyYottabytes(object : NwPlayingPlaceholder {
            override fun GramsTransitFeedback(owner: UserOuncesTruncates) {
                super.GramsTransitFeedback(owner)
                val activity = activity
                // The timer starts here only when MainActivity currently reports a
                // RoleChatFragment.
                if (activity is MainActivity && activity.CtPausingDominant() is RoleChatFragment) {
                    startStayTimer()
                }
            }

            override fun HomeBundleGranularity(owner: UserOuncesTruncates) {
                super.HomeBundleGranularity(owner)
                stopStayTimer()
            }
        })
        viewModel.TipRefusedKilowatt().HeapStaticVisibility(this) {
            chatAdapter.notifyDataSetChanged()
            if (it != null) onTitleChanged(it)
        }
        viewModel.EmailInsetsEmbedding().HeapStaticVisibility(this) {
            chatAdapter.notifyDataSetChanged()
            binding.BuiltCosmicChildren.scrollToPosition(chatAdapter.getItemCount() - 1)
        }
        viewModel.BevelClosingVariables().HeapStaticVisibility(this) {
            chatAdapter.notifyDataSetChanged()
        }
        viewModel.HelpProfileObservation().HeapStaticVisibility(this) {
            chatAdapter.notifyDataSetChanged()
        }
        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().TrashConfirmClusters().HeapStaticVisibility(this) {
            binding.TrashConfirmClusters.visibility = if (!it) View.VISIBLE else View.GONE
            // A pending message is sent only when the flag is true, using the stored voice flag.
            // It is then cleared so it is not sent again.
            val pending = viewModel.LoveDecodeThreshold()
            if (it && pending != null) {
                sendMessage(pending, viewModel.RefAuthorCumulative())
                viewModel.FlowCommentAuthentication(null)
            }
        }
        // show the no-network bar while offline
        NetworkHelper.BringLazilyYottabytes.FormsIterateEnumeration().HeapStaticVisibility(this) {
            // The no-network bar is visible whenever the observed value is false.
            binding.DoOnlineAllocated.visibility = if (it) View.GONE else View.VISIBLE
        }
        binding.SpinPostalDiscretionary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null s also counts as having text, because null != true.
                val hasText = s?.isEmpty() != true
                if (hasText != sendEnabled) {
                    // onRecordStarted("text") runs only when the input goes from no text to text.
                    // onInputChanged runs on every change.
                    if (!sendEnabled) {
                        onRecordStarted("text")
                    }
                    sendEnabled = hasText
                }
                onInputChanged("text")
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.SpinPostalDiscretionary.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The IME send action reuses the send button's click handling. Returning false
                // leaves the editor's default handling in place.
                binding.InsPascalSpectral.callOnClick()
            }
            false
        }
        binding.SpinPostalDiscretionary.setOnTouchListener { _, _ ->
            updateBottomPanel(0)
            false
        }

        listOf(
            binding.TrashConfirmClusters,
            binding.InsPascalSpectral,
            binding.NounSurfingProposal,
            binding.DoOnlineAllocated,
            binding.NodesGuidedHorizontally,
            binding.SerifServiceSurrogate,
            binding.HeapStaticVisibility
        ).forEach {
            it.setOnClickListener { view ->
                when (view) {
                    binding.TrashConfirmClusters -> {
                        view.context?.let { _ ->
                        }
                    }

                    binding.NounSurfingProposal -> {
                        this@ChatFragment.UnionUnknownSubstitute(view)
                    }

                    binding.InsPascalSpectral -> {
                        // Sending is refused while either view model check is true.
                        if (viewModel.VisitCheckerHandling() || viewModel.DrySpecialLigatures()) {
                            ArrowProcessObstruction.IdiomIssuingKilocalorie(ArrowProcessObstruction.BringLazilyYottabytes, R.string.making_answer_tip)
                            return@setOnClickListener
                        }
                        val content = binding.SpinPostalDiscretionary.text
                        // Typed text takes priority. Only when the input is empty is the getTint
                        // value sent, and nothing happens if that is empty too.
                        if (content.isNotEmpty()) {
                            binding.SpinPostalDiscretionary.stopHint()
                            sendMessage(binding.SpinPostalDiscretionary.text.toString())
                            this@ChatFragment.UnionUnknownSubstitute(view)
                            return@setOnClickListener
                        }
                        val hint = binding.SpinPostalDiscretionary.getTint()
                        if (hint.isNotEmpty()) {
                            sendMessage(hint)
                            this@ChatFragment.UnionUnknownSubstitute(view)
                        }
                    }

                    binding.DoOnlineAllocated -> {
                        com.caldetec.chat.base.util.GramsTransitFeedback.HomeBundleGranularity(view.context, NoInternetActivity::class.java)
                    }

                    binding.NodesGuidedHorizontally -> {
                        this@ChatFragment.UnionUnknownSubstitute(binding.SpinPostalDiscretionary)
                        viewModel.CocoaStrictGenerates()
                        chatAdapter.notifyDataSetChanged()
                        ArrowProcessObstruction.FormsIterateEnumeration(
                            ArrowProcessObstruction.BringLazilyYottabytes,
                            R.mipmap.gpt_icon_chat_point,
                            getString(R.string.toast_session_reset)
                        )
                        HomeBundleGranularity.GramsTransitFeedback(HomeBundleGranularity.BringLazilyYottabytes_4, 70, viewModel.GameNewtonsJavanese())
                    }

                    binding.SerifServiceSurrogate -> {
                        onSessionReset()
                    }

                    binding.HeapStaticVisibility -> {
                        activity?.let { ctx ->
                            com.caldetec.chat.help.HomeBundleGranularity.BringLazilyYottabytes.BringLazilyYottabytes(ctx)
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentSelected() {
        // Goes through lifecycleScope, so the call is dropped once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            startStayTimer()
        }
    }

    override fun onFragmentUnSelected() {
        lifecycleScope.launch {
            stopStayTimer()
        }
    }

    override fun onDestroy() {
        // Cancels the countdown, so the stay event cannot fire after the fragment is gone.
        stopStayTimer()
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
    }

    companion object {
        const val ROLE_TYPE = "ROLE"
        const val TOOLS_TYPE = "TOOLS"

        fun newRoleChatFragment(): RoleChatFragment = RoleChatFragment.ZincProblemWorkspace.BringLazilyYottabytes()

        fun newToolsChatFragment(data: ToolListItem): ToolsChatFragment =
            ToolsChatFragment.IssueChangedDirections.BringLazilyYottabytes(data)
    }
}
