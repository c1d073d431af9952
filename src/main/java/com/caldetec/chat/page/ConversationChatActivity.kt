/*
 * Runs the chat screen for one role. start registers the role and passes its id and three flags as
 * extras; initViews looks the role up again and, only if found, wires the adapters, observers and
 * listeners in order. ConversationChatAdapter shares ConversationViewModel's messages list, so
 * each change to that list is followed by notifyDataSetChanged. User actions go through
 * sendMessage, which checks sending state and remaining chat times before handing text to the view
 * model. A global layout listener infers the keyboard from the visible window frame and swaps a
 * punctuation bar in or out, a scroll listener swaps fade decorations, and onDestroy writes a
 * summary of the last message to the role list.
 */
package com.caldetec.chat.page

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Xfermode
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.util.copyToClipboard
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.MessageRecommendManager
import com.caldetec.chat.data.RoleAnimationManager
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.data.response.SuggestMessage
import com.caldetec.chat.databinding.ActivityConversationChatBinding
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.dialog.CommonAlertDialogBuilder
import com.caldetec.chat.ui.dialog.EditAnswerDialog
import com.caldetec.chat.ui.dialog.EditRoleMemoryDialog
import com.caldetec.chat.ui.dialog.ResetTipDialog
import com.caldetec.chat.ui.dialog.RoleEditTipDialog
import com.caldetec.chat.ui.dialog.RoleMemoryDialog
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.util.isDebouncedDefault
import com.caldetec.chat.util.setTopInsetPadding
import com.caldetec.chat.util.RewardUtil
import com.caldetec.chat.viewmodel.ConversationViewModel
import com.caldetec.chat.viewmodel.ModelMode
import com.caldetec.chat.widgets.ToastMaker
import com.bribeza.live.event.EventIntentLiveData
import com.caldetec.chat.ad.AdCloseListener
import com.caldetec.chat.ad.InterstitialAds
import CalneVo.AppCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state is split between fields set up lazily from the intent, view state that the
 * listeners and flags below keep in step, and the view model, which owns the message list.
 */
class ConversationChatActivity : BaseActivity() {
    companion object {
        /**
         * Lives in the companion object, so the count is shared by every instance of this screen
         * and grows by one for each message handed to the view model.
         */
        private var sentCount = 0

        fun start(
            context: Context,
            roleItem: RoleItem,
            fromSetup: Boolean = false,
            entrance: String = "",
            showAd: Boolean = true
        ) {
            // The role is registered and its animation prepared before the intent is sent. The
            // screen receives only the id and flags, and initViews finds the role again by that
            // id.
            UserRoleListManager.addRole(roleItem)
            RoleAnimationManager.prepare(roleItem)
            val intent = Intent(context, ConversationChatActivity::class.java)
            intent.putExtra("role_id", roleItem.roleId)
            intent.putExtra("from_setup", fromSetup)
            intent.putExtra("entrance", entrance)
            intent.putExtra("show_ad", showAd)
            context.startActivity(intent)
        }
    }

    /**
     * Each extra is read once, on first use. A missing extra gives an empty role id or entrance,
     * fromSetup false and showAd true.
     */
    private val roleId by lazy {
        intent?.getStringExtra("role_id").orEmpty()
    }

    private val fromSetup by lazy {
        intent?.getBooleanExtra("from_setup", false) ?: false
    }

    private val entrance by lazy {
        intent?.getStringExtra("entrance").orEmpty()
    }

    private val showAd by lazy {
        intent?.getBooleanExtra("show_ad", true) ?: true
    }

    private val viewModel: ConversationViewModel by viewModels()
    /**
     * Built on first use with the view model's own messages list, so the adapter and the view
     * model see the same items. isSpecialRole is read once, at that moment.
     */
    private val adapter: ConversationChatAdapter by lazy {
        ConversationChatAdapter(viewModel.messages, isSpecialRole())
    }
    private val recommendAdapter: RecommendMessageAdapter by lazy {
        RecommendMessageAdapter()
    }
    private lateinit var binding: ActivityConversationChatBinding

    /**
     * The top and bottom decorations stay null until the first layout of listLayout builds them.
     * appliedFeedback is whichever one is attached now, so at most one is on the list at a time.
     */
    private var topFeedback: FeedbackDecoration? = null
    private var bottomFeedback: FeedbackDecoration? = null
    private var appliedFeedback: FeedbackDecoration? = null
    private var contentView: View? = null
    /**
     * Reused by the layout listener on every pass so that each pass does not allocate a new Rect.
     */
    private val screenRect = Rect()

    /**
     * Makes showMemoryGuide run its body at most once per instance. It is called from
     * onPostCreate, from the ad close callback, from the scroll listener and from the adapter.
     */
    private var guideShown = false
    /**
     * Estimates the keyboard height from the visible frame. Example: first bottom 2400, later
     * frame top 80 and bottom 1480 (height 1400), status bar 80, tip 30 px, so padding = 2400 -
     * 1400 - 80 + 30 = 950. The ratio is 1400 / 2400 = 0.58, which is below 0.8, so the keyboard
     * branch runs.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        val padding = SizeUtils.dp2px(25f)
        val keyboardTipHeight = SizeUtils.dp2px(10f)
        var topInset = 0
        val windowVisibleHeight = BarUtils.getStatusBarHeight()
        ViewTreeObserver.OnGlobalLayoutListener {
            contentView?.let {
                it.getWindowVisibleDisplayFrame(screenRect) //获取当前窗口可视区域
                // Latched on the first pass with a positive bottom and never updated afterwards,
                // so every later estimate is measured against the frame seen at that first pass.
                if (topInset <= 0) {
                    topInset = screenRect.bottom
                }
                val heightDifference =
                    topInset - screenRect.height() - windowVisibleHeight + keyboardTipHeight

                // The share of the decor view height that is still visible. Below 0.8, the input
                // is lifted by the estimated keyboard height. Otherwise it rests on a fixed 25 dp
                // padding.
                val ratio = (screenRect.bottom - screenRect.top).toDouble() / window.decorView.height
                //可视区小于窗口高度的80%，认为软键盘已弹出
                if (ratio < 0.8) {
                    binding.inputLayout.setPadding(0, 0, 0, heightDifference)
                    // Guarded by punctuationShown, so repeated layout passes while the keyboard
                    // stays up inflate the bar only once.
                    showPunctuationBarIfNeeded()
                } else {
                    binding.inputLayout.setPadding(0, 0, 0, padding)
                    // Only after the bar was shown: resetting re-lays the input out, which would
                    // run this listener again on every layout pass.
                    if (punctuationShown) {
                        resetInputLayout()
                    }
                }
            }
        }
    }
    /**
     * Keeps listLayout clipping and the fade decoration in step with scroll position. When the
     * list cannot scroll further down, clipping is on and the top fade is used. Otherwise clipping
     * is off and the bottom fade is used.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Neither direction can scroll, so all messages fit on screen. The list then
                    // uses the bottom decoration and may show the one-off memory guide.
                    if (!recyclerView.canScrollVertically(1)
                        && !recyclerView.canScrollVertically(-1)
                    ) {
                        disableClipChildren()
                        lifecycleScope.launch {
                            showMemoryGuide()
                        }
                    } else {
                        if (!recyclerView.canScrollVertically(1)) {
                            enableClipChildren()
                        } else {
                            disableClipChildren()
                        }
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> { //静止->滑动
                    // Starting a drag while at the bottom releases clipping at once, before any
                    // onScrolled step arrives.
                    if (!recyclerView.canScrollVertically(1)) {
                        disableClipChildren()
                    }
                }
            }
        }


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Runs on every scroll step, so the clip state and decoration track the position
            // continuously and not only when the list settles.
            if (!recyclerView.canScrollVertically(1)) {
                enableClipChildren()
            } else {
                disableClipChildren()
            }
        }
    }

    /**
     * Order matters. The binding must exist before the early return, and roleInfo must be set
     * before refreshAuthor, updateHeader and the listeners read it. If the role is not found,
     * nothing after the lookup is wired.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityConversationChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (fromSetup) {
            RolePageReport.guide(
                "ud_guide_chat_page_show",
                "70_chat_page_show"
            )
        }
        // A colour value of 0 is fully transparent, so the status bar shows the screen's own
        // background.
        BarUtils.setStatusBarColor(this, 0)

        binding.titleBar.setTopInsetPadding(true)
        // The unread count is cleared even when the lookup below fails.
        UserRoleListManager.clearUnread(roleId)
        val roleItem = UserRoleListManager.findRole(roleId)
        if (roleItem != null) {
            viewModel.roleInfo = roleItem

            RolePageReport.track(
                "ud_chat_page_show",
                "10_show_page",
                roleId = roleId,
                roleName = roleItem.roleName,
                errorType = entrance
            )
        } else {
            // With no role, no adapter, input listener, layout listener or observer is attached.
            // contentView stays null, so onDestroy has nothing to detach.
            return
        }

        refreshAuthor()
        // For the two ids in isSpecialRole, the role avatar, its ring and the avatar in the title
        // bar are hidden.
        if (isSpecialRole()) {
            binding.avatarView.visibility = View.GONE
            binding.ringView.visibility = View.GONE
            binding.ivUserAvatar.visibility = View.GONE
        }
        initView()
        updateHeader()
        attachLayoutListener()
        initEvent()

        // Static counters on HomeActivity are bumped once per opened chat, one when the purchase
        // flag is on and one for custom roles.
        if (PurchaseActivity.isFlagOn()) {
            HomeActivity.secondRateCount = HomeActivity.secondRateCount + 1
        }
        if (roleItem.isCustomRole) {
            HomeActivity.thirdRateCount = HomeActivity.thirdRateCount + 1
        }
    }

    /**
     * On each ACTION_DOWN, the keyboard is hidden only if the touch falls outside both the input
     * layout and the tool view and some view holds focus. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isOutside(binding.inputLayout, it)) {
                    if (isOutside(binding.toolView, it) && v != null) {
                        hideKeyboard(v)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun initEvent() {
        // Any loading change redraws the whole list and jumps to the last item.
        viewModel.loading.observe(this) {
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }

        viewModel.resultLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }

        // One SuggestMessage is filled from the config map and shown only when its first entry is
        // non-empty. (The review-mode switch that hid them is not in the build: nothing sets it.)
        MessageRecommendManager.messageRecommends().observe(this) {
            // Builds one SuggestMessage from the config map. The role id "30784561" uses only the
            // "gpt" entry and also pushes it to the adapter at once. Otherwise gender 1 merges
            // "man", gender 2 merges "girl", and any other value merges "man" and then "girl".
            run {
                var suggestMessage = SuggestMessage()
                if (roleId == "30784561") {
                    it["gpt"]?.let {
                        suggestMessage = suggestMessage.merge(it)
                        recommendAdapter.setMessages(suggestMessage)
                    }
                } else {
                    when (viewModel.roleInfo.gender) {
                        1 -> {
                            it["man"]?.let {
                                suggestMessage = suggestMessage.merge(it)
                            }
                        }

                        2 -> {
                            it["girl"]?.let {
                                suggestMessage = suggestMessage.merge(it)
                            }
                        }

                        else -> {
                            it["man"]?.let {
                                suggestMessage = suggestMessage.merge(it)
                            }
                            it["girl"]?.let {
                                suggestMessage = suggestMessage.merge(it)
                            }
                        }
                    }
                }

                // The tip row is shown only if the merged result has a non-empty first entry. In
                // the "gpt" path the adapter may already hold messages while the row stays hidden.
                if (suggestMessage.one.isNotEmpty()) {
                    binding.recommendTipLayout.visibility = View.VISIBLE
                    recommendAdapter.setMessages(suggestMessage)
                } else {
                    binding.recommendTipLayout.visibility = View.GONE
                }
            }
        }

        // Events come from a shared live event. Deleting a custom role ends this screen. A
        // background change reloads the background for any role.
        EventIntentLiveData.liveEvent.observe(this) {
            when (it.event) {
                "change_chat_bg" -> {
                    loadBackground()
                }

                "delete_custom_role" -> {
                    //删除了当前 Custom Role， 除去返回没有其他选择
                    finish()
                }

                "edit_custom_role" -> {
                    val extra = it.data?.getStringExtra("role_id").orEmpty()
                    // Edits to other roles are ignored. If the edited role can no longer be found,
                    // the current roleInfo is kept and only redrawn.
                    if (extra == roleId) {
                        //更新自定义角色信息
                        viewModel.roleInfo = UserRoleListManager.findRole(roleId) ?: viewModel.roleInfo
                        binding.tvRoleName.text = viewModel.roleInfo.roleName
                        loadAvatar()
                        loadBackground()
                    }
                }
            }
        }
        VipInfoManager.instance.vipStateLive().observe(this) {
            // Only a true value acts. Losing VIP does not bring the count or the VIP button back.
            if (it == true) {
                binding.tvUnreadCount.visibility = View.GONE
                viewModel.checkPhotoMessageWhenVip()
                binding.vipButton.visibility = View.GONE
            }
        }
        ChatTimesManager.timesLeft.observe(this) {
            // At zero or below, the badge offers the reward amount, for example "Get 3+".
            // Otherwise it shows the number of chats left.
            if (it <= 0) {
                binding.tvUnreadCount.text = "Get ${ChatTimesManager.rewardTimes()}+"
            } else {
                binding.tvUnreadCount.text = it.toString()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the screen first. If no HomeActivity is in the stack, the user would
        // leave the app, so home is started.
        if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
            HomeActivity.start(this@ConversationChatActivity)
        }
    }

    /**
     * VIP users skip this. For everyone else the video background switch is turned off, so
     * loadBackground shows an image. A stored role config marked VIP falls back to the role's
     * first avatar and animation and is saved again.
     */
    private fun refreshAuthor() {
        if (VipInfoManager.instance.isVip()) {
            return
        }
        val guide = AppCache
        guide.setVideoModelSwitch(false)

        val model = RoleConfigStore
        val conversationModel = model.get(roleId)
        if (conversationModel.isVip) {
            conversationModel.isVip = false
            conversationModel.roleAvatar =
                viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
            conversationModel.roleAnimation =
                viewModel.roleInfo.roleAnimations.firstOrNull() ?: ""
            model.save(roleId, conversationModel)
        }
    }

    /**
     * The dialog is added by a fragment transaction, with its toString as tag.
     * commitAllowingStateLoss lets it be added even after state is saved. The edit listener opens
     * the memory editing dialog on top.
     */
    private fun showMemoryDialog() {
        val dialog = RoleMemoryDialog.newInstance()
        dialog.setRole(viewModel.roleInfo)
        dialog.setOnEditListener { showEditRoleMemoryDialog() }
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.toString())
            .commitAllowingStateLoss()
    }

    private fun showEditRoleMemoryDialog() {
        val dialog = EditRoleMemoryDialog.newInstance()
        dialog.setRole(viewModel.roleInfo)
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Wires every click handler, the input watcher, the adapters' callbacks and the list. It runs
     * after roleInfo is set and before updateHeader loads the conversation.
     */
    private fun initView() {
        binding.moreButton.setOnClickListener(this::onMoreClick)
        binding.sendButton.setOnClickListener(this::onSendClick)
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.vipButton.setOnClickListener(this::onVipClick)
        binding.ivUserAvatar.setOnClickListener(this::onSettingClick)
        // Half alpha marks an empty input. The button stays clickable, and sendMessage returns
        // false for empty text.
        binding.sendButton.alpha = 0.5f
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                binding.sendButton.alpha = if (editable?.isNotEmpty() == true) 1f else 0.5f
            }

        })
        // Runs once, on the first full layout, when listLayout has its final height. Example:
        // height 1000 gives clipView 600, the list 1000 tall with top margin -600, and fade
        // decorations built for 1000.
        binding.listLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 在总布局结束后回调
                binding.listLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 在这个方法中获取view总的宽高。
                binding.clipView
                    .layoutParams
                    .let { it as FrameLayout.LayoutParams }
                    .apply {
                        height = (binding.listLayout.height * 0.6f).toInt()
                        binding.clipView.layoutParams = this
                    }
                binding.recyclerView
                    .layoutParams
                    .let { it as FrameLayout.LayoutParams }
                    .apply {
                        height = binding.listLayout.height
                        topMargin = -(binding.listLayout.height * 0.6f).toInt()
                        binding.recyclerView.layoutParams = this
                    }

                topFeedback = FeedbackDecoration(true, binding.listLayout.height)
                bottomFeedback = FeedbackDecoration(false, binding.listLayout.height)
                updateDecoration(true)
            }
        })

        // resendWhenError runs before sendMessage, so it runs even if sendMessage then refuses
        // because a reply is in progress or no chats are left.
        adapter.setOnRetryListener {
            viewModel.resendWhenError()
            sendMessage(it.question)
        }
        adapter.setOnEditQuestionListener {
            // Edits are refused while a reply is generating. A message that is no longer in the
            // list gives index -1, getOrNull returns null, and nothing opens. runCatching swallows
            // any other failure.
            if (viewModel.isSending) {
                return@setOnEditQuestionListener
            }
            RolePageReport.track(
                "ud_chat_page_edit_chat",
                "27_edit_chat",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            runCatching {
                val index = viewModel.messages.indexOf(it)
                val message = viewModel.messages.getOrNull(index) ?: return@runCatching
                val content = message.items.firstOrNull()?.content ?: ""
                showEditAnswerDialog(
                    content,
                    message.id,
                    ModelMode.DEFAULT.mode,
                    message.question,
                    false
                )
            }
        }

        // Sends the same question again with retry set to true. No isSending check is made here
        // before resendWhenError.
        adapter.setOnRegenerateListener {
            RolePageReport.track(
                "ud_chat_page_click_regenerate", "24_click_regenerate",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            viewModel.resendWhenError()
            sendMessage(it.question, true)
        }

        adapter.setOnEditAnswerListener {
            if (viewModel.isSending) {
                return@setOnEditAnswerListener
            }
            RolePageReport.track(
                "ud_chat_page_edit_answer",
                "26_edit_answer",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            runCatching {
                val index = viewModel.messages.indexOf(it)
                val message = viewModel.messages.getOrNull(index) ?: return@runCatching
                val content = message.items.firstOrNull()?.content ?: ""
                showEditAnswerDialog(
                    content,
                    message.id,
                    ModelMode.DEFAULT.mode,
                    message.question,
                    true
                )
            }
        }

        adapter.setOnCopyListener {
            // Copies only the first item's content, and shows the toast even when that content is
            // null.
            val copyBody = it.items.firstOrNull()
            copyToClipboard(copyBody?.content)
            ToastMaker.showTextToast(
                getString(R.string.toast_copied)
            )
        }
        adapter.setOnPhotoClickListener {
            // Only "photo" messages react. A locked photo, whose status is not "success", sends
            // non-VIP users to purchase. Otherwise the gallery opens on the first item with
            // "_preview" removed, so "a_preview.jpg" becomes "a.jpg", along with every preview
            // from the view model.
            if (it.type != "photo") {
                return@setOnPhotoClickListener
            }
            RolePageReport.track(
                "ud_chat_page_click_img",
                "32_click_img",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            if (it.status != "success" && !VipInfoManager.instance.isVip()) {
                PurchaseActivity.start(this, "view_img", roleId)
            } else {
                if (it.items.size > 0) {
                    RoleGalleryPhotosActivity.start(
                        this,
                        it.items.first().content.replace(
                            "_preview", ""
                        ),
                        ArrayList(viewModel.photoPreviews()),
                        roleId
                    )
                }
            }
        }
        adapter.setOnGuideListener {
            lifecycleScope.launch(Dispatchers.Main) {
                showMemoryGuide()
            }
        }
        adapter.setOnVideoClickListener {
            // Same gate as photos: a video whose status is not "success" opens purchase for
            // non-VIP users. Otherwise the first item's content is played.
            if (it.type != "video") {
                return@setOnVideoClickListener
            }
            RolePageReport.track(
                "ud_chat_page_click_video",
                "34_click_video",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            if (it.status != "success" && !VipInfoManager.instance.isVip()) {
                PurchaseActivity.start(this@ConversationChatActivity, "view_video", roleId)
            } else {
                if (it.items.isNotEmpty()) {
                    ChatRoleVideoActivity.start(
                        this@ConversationChatActivity, roleId,
                        it.items.first().content
                    )
                }
            }
        }

        // A loaded image changes row heights, so the list jumps back to its last item.
        adapter.setOnImageLoadedListener {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
        // The message is removed from storage and from the shared list before its text is sent
        // again. If sendMessage refuses, the message stays removed.
        adapter.setOnDeleteResendListener {
            viewModel.deleteMessage(it)
            viewModel.messages.remove(it)
            adapter.notifyDataSetChanged()

            it.items.firstOrNull()?.content?.let {
                sendMessage(it)
            }
        }
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(applicationContext).apply {
            // stackFromEnd keeps a short conversation pinned to the bottom, next to the input.
            stackFromEnd = true
        }
        binding.recyclerView.layoutManager = layoutManager
        // The dark style is used in dark mode or for any role not in isSpecialRole. The memory
        // entry is shown only for those other roles.
        recommendAdapter.setDarkStyle(isDarkMode() || isSpecialRole().not())
        recommendAdapter.setOnMessageClickListener {
            RolePageReport.track(
                "ud_chat_page_click_recommend",
                "21_click_recommend",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            sendMessage(it)
        }
        recommendAdapter.setOnMemoryClickListener {
            RolePageReport.track(
                "ud_chat_page_click_inspiration",
                "22_click_inspiration",
                roleId = roleId,
                roleName = viewModel.roleInfo.roleName
            )
            showMemoryDialog()
        }
        recommendAdapter.setShowMemory(isSpecialRole().not())
        binding.recommendTipList.addItemDecoration(RecommendSpaceDecoration())
        binding.recommendTipList.adapter = recommendAdapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.blurView.setRoundOutline(SizeUtils.dp2px(33f))
    }

    /**
     * Clipping on always goes with the top fade, and clipping off with the bottom fade.
     */
    private fun enableClipChildren() {
        binding.listLayout.clipChildren = true
        updateDecoration(true)
    }

    private fun disableClipChildren() {
        binding.listLayout.clipChildren = false
        updateDecoration(false)
    }

    /**
     * Before the list has a size, any attached fade is removed and none is added, because each
     * fade is sized from a measured height.
     */
    private fun updateDecoration(isTop: Boolean) {
        if (binding.recyclerView.width <= 0 || binding.recyclerView.height <= 0) {
            appliedFeedback?.let {
                binding.recyclerView.removeItemDecoration(it)
                appliedFeedback = null
            }
            return
        }

        switchDecoration(isTop)
    }

    private fun switchDecoration(isTop: Boolean) {
        // A null target means the first layout has not yet built the fades. Reattaching the same
        // one is skipped, which avoids a remove and add on every scroll step.
        val target = (if (isTop) topFeedback else bottomFeedback) ?: return
        if (appliedFeedback == target) {
            return
        }
        appliedFeedback?.let {
            binding.recyclerView.removeItemDecoration(it)
            appliedFeedback = null
        }
        binding.recyclerView.addItemDecoration(target)
        appliedFeedback = target
    }

    /**
     * Picks the background by role. Ordinary roles get their stored background with shadows.
     * Special roles get a default image with shadows in dark mode, or a plain root background
     * without shadows in light mode. The conversation is then loaded for this role.
     */
    private fun updateHeader() {
        binding.tvRoleName.text = viewModel.roleInfo.roleName
        if (!isSpecialRole()) {
            loadBackground()
            setBottomViewsVisible(true)
        } else {
            if (isDarkMode()) {
                binding.chatBackground.showImage(R.mipmap.default_gpt_chat_bg)
                setBottomViewsVisible(true)
            } else {
                setBottomViewsVisible(false)
                binding.root.setBackgroundResource(R.drawable.gpt_chat_bg_color)
            }
        }

        viewModel.initConversation(roleId)
        loadAvatar()

        if (VipInfoManager.instance.isVip()) {
            binding.vipButton.visibility = View.GONE
        } else {
            binding.vipButton.visibility = View.VISIBLE
        }

        // Starts as the reward text. The timesLeft observer set up in initEvent then replaces it
        // with the live count.
        binding.tvUnreadCount.text = "Get ${ChatTimesManager.rewardTimes()}+"
        binding.tvUnreadCount.visibility = if (VipInfoManager.instance.isVip()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun loadBackground() {
        val conversationModel = RoleConfigStore.get(roleId)
        val background = if (AppCache.getVideoModelSwitch()) {
            conversationModel.roleAnimation
        } else {
            ""
        }
        var avatar = conversationModel.userSetBackground
        if (avatar.isEmpty()) {
            avatar = conversationModel.roleAvatar
        }
        if (avatar.isEmpty()) {
            avatar = viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
        }
        if (avatar.startsWith("file://")) {
            val file = File(avatar.replace("file://", ""))
            if (file.exists().not()) {
                avatar = viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
            }
        }
        if (background.isEmpty().not()) {
            binding.chatBackground.showVideo(
                roleId,
                background, avatar
            )
        } else if (avatar.isNotEmpty()) {
            binding.chatBackground.showImage(avatar)
        }

    }

    private fun loadAvatar() {
        Glide.with(binding.ivUserAvatar)
            .asBitmap()
            .load(
                viewModel.roleInfo.roleIcon.let {
                    if (it.startsWith("file://")) {
                        File(it.replace("file://", ""))
                    } else it
                }
            )
            .centerCrop()
            .placeholder(R.mipmap.chat_ic_avatar_light)
            .error(R.mipmap.chat_ic_avatar_light)
            .apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            )
            .into(binding.ivUserAvatar)
    }

    /**
     * Returns true only when text is handed to the view model. An explicit message wins unless it
     * is null or empty, in which case the input is read, cleared and tracked, even when empty.
     * Empty text returns false before a chat is consumed. With no chats left, the reward flow
     * opens.
     */
    private fun sendMessage(message: String? = null, retry: Boolean? = null): Boolean {
        if (viewModel.isSending) {
            //正在生成回答
            ToastMaker.showTextToast(getString(R.string.making_answer_tip).replace("{role}", viewModel.roleInfo.roleName))
            return false
        }
        KeyboardUtils.hideSoftInput(binding.messageInput)
        if (ChatTimesManager.hasTimes()) {
            val content = message.takeUnless { it.isNullOrEmpty() } ?: run {
                binding.messageInput.text.toString().also {
                    binding.messageInput.setText("")
                    RolePageReport.track(
                        "ud_chat_page_input_content",
                        "20_input_content", roleId = roleId, roleName = viewModel.roleInfo.roleName
                    )
                }
            }
            if (content.isEmpty()) {
                return false
            }
            sentCount++
            // The free-chat counter: one chat used per message handed on.
            ChatTimesManager.consume()
            viewModel.sendMessage(content, retry)
            return true
        } else {
            RewardUtil.showReward(this, roleId)
            return false
        }
    }

    private fun isDarkMode(): Boolean = AppCache.isDarkMode()

    /**
     * Exactly two role ids count as special. This single check picks the adapter mode, avatar
     * visibility, background, recommend style and memory entry.
     */
    private fun isSpecialRole(): Boolean {
        return roleId == "30784561" || roleId == "30784560"
    }

    /**
     * Undoes showPunctuationBarIfNeeded. The recommend row comes back only if the bar had set it
     * INVISIBLE. GONE, which the suggestion observer sets, stays GONE. Margins go back to 12 dp.
     */
    private fun resetInputLayout() {
        punctuationShown = false
        binding.toolView.removeAllViews()
        if (binding.recommendTipLayout.visibility == View.INVISIBLE) {
            binding.recommendTipLayout.visibility = View.VISIBLE
        }
        binding.avatarView.visibility = if (isSpecialRole()) View.GONE else View.VISIBLE
        (binding.inputView.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = SizeUtils.dp2px(12f)
            rightMargin = SizeUtils.dp2px(12f)
            binding.inputView.layoutParams = this
        }
    }

    private fun setBottomViewsVisible(visible: Boolean) {
        binding.fullScreenShadow.visibility = if (visible) View.VISIBLE else View.GONE
        binding.toolbarShadow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * No debounce here, unlike the other click handlers, so quick taps can open the VIP page more
     * than once.
     */
    private fun onVipClick(v: View) {
        VipInfoManager.instance.openVipPage(this, "chat_page")
        RolePageReport.track(
            "ud_chat_page_click_vip",
            "60_click_vip",
            roleId, viewModel.roleInfo.roleName
        )
    }

    private fun onSettingClick(v: View) {
        if (v.isDebouncedDefault()) {
            return
        }
        RolePageReport.track(
            "ud_chat_page_click_setting",
            "30_click_setting",
            roleId, viewModel.roleInfo.roleName
        )
        ConversationGalleryActivity.start(this, roleId, true)
    }

    /**
     * The test uses window coordinates with inclusive bounds. Example: a view at (0, 1800) sized
     * 1080 x 200 counts a touch at y = 2000 as inside. A null view is treated as inside, so no
     * keyboard hiding follows.
     */
    private fun isOutside(view: View?, event: MotionEvent): Boolean {
        if (view == null) {
            return false
        }
        val ints = intArrayOf(0, 0)
        view.getLocationInWindow(ints)
        val top = ints[1]
        val bottom = top + view.height
        val left = ints[0]
        val right = left + view.width
        val x = event.x.toInt()
        val y = event.y.toInt()
        return !(x in left..right && y in top..bottom)
    }

    private fun onBackClick(v: View) {
        if (v.isDebouncedDefault()) {
            return
        }
        RolePageReport.track(
            "ud_chat_page_click_back",
            "70_click_back",
            roleId, viewModel.roleInfo.roleName
        )
        onBackPressed()
    }

    private fun onMoreClick(v: View) {
        if (v.isDebouncedDefault()) {
            return
        }
        RolePageReport.track(
            "ud_chat_page_click_more",
            "23_click_more",
            roleId, viewModel.roleInfo.roleName
        )
        showMoreDialog()
    }

    /**
     * The dialog gets three callbacks. Reset asks for confirmation and then starts a new
     * conversation. Clear asks and then clears this role's history. Edit opens the custom role
     * editor.
     */
    private fun showMoreDialog() {
        val roleEditTipDialog =
            RoleEditTipDialog.newInstance(roleId, viewModel.roleInfo.isCustomRole)
        roleEditTipDialog.setOnResetListener {
            RolePageReport.track(
                "ud_chat_page_click_clean",
                "23_click_clean",
                roleId, viewModel.roleInfo.roleName
            )
            ResetTipDialog.newInstance()
                .apply {
                    setOnConfirmListener {
                        viewModel.resetAndNewConversation()
                    }
                }.also {
                    supportFragmentManager.beginTransaction()
                        .add(it, it.toString())
                        .commitAllowingStateLoss()
                }
        }
        roleEditTipDialog.setOnClearListener {
            CommonAlertDialogBuilder(this)
                .setTitle(getString(R.string.clear_chat_history))
                .setMessage(getString(R.string.clear_chat_history_tip))
                .setPositiveButton(
                    getString(R.string.clear_chat_history_positive_button)
                ) {
                    // Clears the list the adapter shares with the view model, then refreshes. No
                    // message stays stored: clearHistory deletes the role's history and starts anew.
                    viewModel.clearHistory(roleId)
                    adapter.notifyDataSetChanged()
                }
                .setNegativeButton(getString(R.string.cancel)) { }
                .show()
        }
        roleEditTipDialog.setOnEditListener {
            CustomRoleActivity.start(this, roleId)
        }
        supportFragmentManager.beginTransaction()
            .add(roleEditTipDialog, roleEditTipDialog.toString())
            .commitAllowingStateLoss()
    }

    /**
     * The dialog gets the current content, the model mode and the original question. For a
     * question edit, the old message is removed from storage and from the list before the new text
     * goes through sendMessage.
     */
    private fun showEditAnswerDialog(
        content: String,
        messageId: Long,
        model: String,
        origin: String,
        isAnswer: Boolean
    ) {
        val dialog = EditAnswerDialog.newInstance(content, model, origin)
        dialog.setOnConfirmListener { newContent: String ->
            if (isAnswer) {
                return@setOnConfirmListener
            }
            viewModel.messages.firstOrNull { it.id == messageId }?.let {
                viewModel.deleteMessage(it)
                viewModel.messages.remove(it)
                adapter.notifyDataSetChanged()
            }
            sendMessage(newContent)
        }
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Shows a tip at most once per instance and only while the stored count is below 2. The count
     * is raised before the tip appears, so it shows on at most two screens in total. The tip
     * appears after 800 ms and is removed by a tap, by confirm (which opens the memory dialog) or
     * after 3 s.
     */
    private fun showMemoryGuide() {
        if (guideShown) {
            return
        }
        guideShown = true
        //更新关系引导
        val userGuide = AppCache
        val count = userGuide.getMemoryGuideCount()
        if (count < 2) {
            userGuide.setMemoryGuideCount(count + 1)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(800)
                val tipView = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.chat_conversation_tip_layout, binding.root, false)
                tipView.setOnClickListener {
                    binding.root.removeView(tipView)
                }
                tipView.findViewById<View>(R.id.confirm_button).setOnClickListener {
                    binding.root.removeView(tipView)
                    showMemoryDialog()
                }
                binding.root.addView(tipView)
                delay(3_000)
                if (tipView.parent != null) {
                    binding.root.removeView(tipView)
                }
            }
        }
    }

    /**
     * Tells the layout listener whether the bar is up. It is set true by
     * showPunctuationBarIfNeeded and false by resetInputLayout.
     */
    private var punctuationShown = false
    /**
     * On the first keyboard pass, hides the avatar, widens the input to zero side margins and
     * hides the recommend row with INVISIBLE, which keeps its space. Each child of the inflated
     * bar inserts its own text at the cursor, so every child must be a TextView.
     */
    private fun showPunctuationBarIfNeeded() {
        if (punctuationShown) {
            return
        }
        binding.avatarView.visibility = View.GONE
        (binding.inputView.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = 0
            rightMargin = 0
            binding.inputView.layoutParams = this
        }
        punctuationShown = true
        if (binding.recommendTipLayout.visibility == View.VISIBLE) {
            binding.recommendTipLayout.visibility = View.INVISIBLE
        }
        val inflater = LayoutInflater.from(binding.toolView.context)
        val punctuationView = inflater.inflate(
            R.layout.conversation_punctuation_view,
            binding.toolView, false
        )
        val layout = punctuationView.findViewById<LinearLayout>(R.id.content_layout)
        for (ptuationIndex in 0 until layout.childCount) {
            val textView = layout.getChildAt(ptuationIndex)
            textView.setOnClickListener {
                RolePageReport.track(
                    "ud_chat_page_click_punctuation", "28_click_punctuation",
                    roleId = roleId,
                    roleName = viewModel.roleInfo.roleName
                )
                val source = (it as TextView).text
                val editable = binding.messageInput.editableText
                editable.insert(binding.messageInput.selectionStart, source)
            }
        }
        binding.toolView.addView(punctuationView)
    }

    /**
     * Writes a summary of the last message to the role list. User messages keep their own status,
     * and all others are stored as "success". A wait or generating message stores its question. A
     * retry or new conversation marker stores the message before it. A missing time becomes now.
     * runCatching swallows any failure.
     */
    override fun onDestroy() {
        super.onDestroy()
        //将最后一条消息合并本地持久化到每个机器人最后一条消息中
        runCatching {
            val list = viewModel.messages
            if (list.isNotEmpty()) {
                val lastMessage = list.lastOrNull()
                if (lastMessage != null) {
                    val status = if (lastMessage.type == "user") {
                        lastMessage.status
                    } else {
                        "success"
                    }
                    val content = if (lastMessage.type == "wait"
                        || lastMessage.status == "generating"
                    ) {
                        lastMessage.question
                    } else if (lastMessage.type != "retry_response"
                        && lastMessage.type != "new_conversation"
                    ) {
                        lastMessage.items.firstOrNull()?.content.orEmpty()
                    } else {
                        list.getOrNull(list.size - 2)?.items?.firstOrNull()
                            ?.content.orEmpty()
                    }
                    UserRoleListManager.updateLastMessage(
                        viewModel.roleInfo.roleId,
                        content, lastMessage.createTime.takeIf { it > 0 } ?: System.currentTimeMillis(), 0, status.orEmpty()
                    )
                }
            }
        }
        // Detaches the keyboard listener from the same view tree it was attached to, if it was
        // attached at all.
        contentView?.let {
            it.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * The memory guide follows the ad. It runs when the ad closes, at once when no ad is ready or
     * when showAd is false.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        //请求聊天界面广告
        if (showAd) {
            if (InterstitialAds.isReady(applicationContext)) {
                InterstitialAds.show(
                    this@ConversationChatActivity,
                    "ad_scene_into_chat_page",
                    object :
                        AdCloseListener {
                        override fun onAdClose(
                            adType: String?,
                            sceneId: String?,
                            pos: String?
                        ) {
                            showMemoryGuide()
                        }
                    }
                )
            } else {
                showMemoryGuide()
            }
        } else {
            showMemoryGuide()
        }
    }

    /**
     * Listening on the content view of the window, rather than on the binding root, lets the
     * visible frame change be seen when the keyboard opens or closes.
     */
    private fun attachLayoutListener() {
        // 获取activity的根视图
        contentView = window.decorView.findViewById(android.R.id.content)
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        // 注意, 此处的两个地方都能监听到键盘的弹出
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun onSendClick(v: View) {
        if (v.isDebouncedDefault()) {
            return
        }
        RolePageReport.track(
            "ud_chat_page_click_send",
            "25_click_send_msg",
            roleId, viewModel.roleInfo.roleName
        )
        sendMessage()
    }

    /**
     * Fades one band of the list. onDraw opens an off-screen layer before the rows are drawn.
     * onDrawOver draws a gradient with DST_IN, which keeps row pixels only as far as the gradient
     * is opaque, and then merges the layer. For height 1000, the top band is 399 to 469 and the
     * bottom band 0 to 70.
     */
    private class FeedbackDecoration(private val isTop: Boolean, private val height: Int) : RecyclerView.ItemDecoration() {
        // 定义Paint对象
        private val paint = Paint()
        private val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        private var gradient: LinearGradient? = null
        /**
         * The layer index from onDraw. It links each onDraw with the onDrawOver that follows in
         * the same frame.
         */
        private var savedLayer = 0

        init {
            // The band starts at 39.9% of the height for the top fade, or at 0 for the bottom one,
            // and is 7% tall. The gradient is transparent at its start and opaque at its end.
            val startKey = if (this.isTop) 0.399f else 0f
            gradient = LinearGradient(
                0f, height * startKey,
                0f, height * (startKey + 0.07f),
                intArrayOf(Color.TRANSPARENT, Color.BLACK),
                null, Shader.TileMode.CLAMP
            )
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            paint.xfermode = null
            // The layer covers the list's current size, while the band is placed using the height
            // given when the decoration was built.
            savedLayer = c.saveLayer(
                0F, 0.0f, parent.width.toFloat(), parent.height
                    .toFloat(), paint
            )
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            paint.xfermode = xfermode
            paint.shader = gradient
            val startKey = if (this.isTop) 0.399f else 0f
            c.drawRect(
                0.0f, height * startKey, parent.right.toFloat(),
                height * (startKey + 0.07f), paint
            )
            paint.xfermode = null
            c.restoreToCount(savedLayer)
        }
    }

}
