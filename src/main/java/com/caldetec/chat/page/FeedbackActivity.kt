/*
 * Runs the feedback chat screen. It loads the conversation into a bottom-anchored list and sends
 * typed text, picked photos, tapped FAQ questions and resends through FeedbackViewModel. initView
 * wires the clicks, initData shows a loading dialog and starts the request, and initEvent feeds
 * the view model's flows and LiveData into the adapter and closes that dialog. A global layout
 * listener lifts the input bar while the soft keyboard is open. The time of the last feedback view
 * is saved in AppCache, in seconds, both when the list arrives and when the screen is destroyed.
 */
package com.caldetec.chat.page

import CalneVo.AppCache

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bribeza.base.util.GooglePlayUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.databinding.ActivityUserFeedbackBinding
import com.caldetec.chat.ui.adapter.FeedbackListAdapter
import com.caldetec.chat.ui.dialog.FeedbackQuitTipDialog
import com.caldetec.chat.ui.dialog.LoadingDialog
import com.caldetec.chat.util.ImagePickContract
import com.caldetec.chat.viewmodel.FeedbackViewModel
import com.bribeza.base.app.BaseApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private lateinit var binding: ActivityUserFeedbackBinding
    private val viewModel: FeedbackViewModel by viewModels()
    private val adapter: FeedbackListAdapter by lazy { FeedbackListAdapter() }
    /**
     * Registered in a field initializer so the result callback exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val imagePicker = registerForActivityResult(ImagePickContract()) { uri ->
        onImagePicked(uri)
    }

    /**
     * Points at the dialog most recently added by showLoading, so dismissLoading only removes that
     * one.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A color of 0 is fully transparent, so the layout draws under the status bar.
        // statusBarView is then sized to the bar's height to keep the content below it.
        BarUtils.setStatusBarColor(this, 0)
        binding.statusBarView.layoutParams.height = BarUtils.getStatusBarHeight()
        initView()
        initData()
        initEvent()
        registerLayoutListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener stops layout callbacks from touching binding after the activity
        // is gone.
        globalLayoutView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        //更新意见反馈时间
        val currentTime = System.currentTimeMillis()
        // Dividing by 1000 stores the time in whole seconds, not milliseconds.
        AppCache.setFeedbackLastMessageTime(currentTime/1000)
    }

    private fun dismissLoading() {
        // Removal goes through a transaction with commitAllowingStateLoss, so it does not throw if
        // state was already saved.
        loadingDialog?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * 监听软键盘
     */
    private var globalLayoutView: View? = null
    private val windowRect: Rect = Rect()
    private fun registerLayoutListener() {
        globalLayoutView =
            this@FeedbackActivity.window.decorView.findViewById<View?>(Window.ID_ANDROID_CONTENT)
        globalLayoutView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Built lazily on first access from registerLayoutListener, so the dp sizes and navigation bar
     * height are read once. IntRef is a mutable holder the lambda can update across calls.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        val minPaddingBottom: Int = SizeUtils.dp2px(25f)
        val deltaPaddingBottom: Int = SizeUtils.dp2px(10f)
        var windowHeight = Ref.IntRef()
        val navigationHeight = BarUtils.getNavBarHeight()
        ViewTreeObserver.OnGlobalLayoutListener {
            globalLayoutView?.let { decorView ->
                decorView.getWindowVisibleDisplayFrame(windowRect)

                // The bottom of the first visible frame is kept as the full window height, and
                // every later pass measures against it.
                if (windowHeight.element <= 0) {
                    windowHeight.element = windowRect.bottom
                }
                // Example: windowHeight 2000, visible height 1200 with the keyboard up, navigation
                // bar 100 and a 30 px delta give a padding of 2000 − 1200 − 100 + 30 = 730.
                val paddingBottom: Int =
                    windowHeight.element - windowRect.height() - navigationHeight + deltaPaddingBottom

                // Example: 1200 / 2200 ≈ 0.55 is below 0.8, so the keyboard counts as shown. A
                // ratio of 0.8 or more resets the padding to the 25 dp minimum.
                val mainInvisibleHeight =
                    (windowRect.bottom - windowRect.top).toDouble() / window.decorView.height
                if (mainInvisibleHeight < 0.8) { // 若不可视区域高度大于1/5屏幕高度，则键盘显示
                    binding.layoutBottom.setPadding(0, 0, 0, paddingBottom)
                } else {
                    binding.layoutBottom.setPadding(0, 0, 0, minPaddingBottom)
                }
            }
        }
    }

    private fun updateInput(value: String) {
        // An empty string hides the whole entry row instead of showing a blank label.
        binding.layoutAppEntry.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        binding.tvAppEntry.text = value
    }

    private fun initEvent() {
        lifecycleScope.launch {
            viewModel.messagesFlow.collect {
                // The FAQ is loaded before any message comes: handed to the list once, before its
                // first rows, so a question card lists its questions.
                if (adapter.itemCount == 0) adapter.setQuestions(viewModel.autoFaq.data)
                adapter.appendItems(it.toMutableList())
            }
        }
        lifecycleScope.launch {
            viewModel.sendResultFlow.collect {
                // Each emission is a pair of item id and success flag, turned into the "success"
                // or "fail" rating on that row.
                adapter.setItemRating(it.first, if (it.second) "success" else "fail")
            }
        }
        lifecycleScope.launch {
                viewModel.feedbackResultFlow.collect {
                    // Any feedback result closes the loading dialog opened by onImagePicked or
                    // initData.
                    dismissLoading()
            }
        }
        viewModel.feedbackList
            .observe(this) { s: FeedbackListResponse ->
                dismissLoading()
                // Each response closes the loading dialog and passes its messages and solved flag
                // to the view model.
                viewModel.handleAfterRequest(s.messages, s.isSolved)
                //更新意见反馈时间
                val currentTime = System.currentTimeMillis()
                AppCache.setFeedbackLastMessageTime(currentTime/1000)
            }
        ChatConfigManager.run {
            // The current value is applied at once, and the observer then keeps the row in sync
            // with later changes.
            updateInput(appEntryText().value.orEmpty())
            appEntryText()
                .observe(this@FeedbackActivity) {
                    updateInput(it)
                }
        }

        onBackPressedDispatcher.addCallback(this) {
            // While a send is still in progress, a confirmation dialog comes up first and only its
            // confirm action finishes the screen. Otherwise the last question is marked not done
            // before finishing.
            if (viewModel.isFeedbackSending) {
                val tipDialog = FeedbackQuitTipDialog.newInstance(viewModel.conversationId)
                tipDialog.setOnConfirmListener {
                    finish()
                }
                supportFragmentManager.beginTransaction()
                    .add(tipDialog, tipDialog.toString())
                    .commitAllowingStateLoss()
            } else {
                AppCache.setLastQuestionDone(false)
                finish()
            }
        }
    }


    private fun openAppPage() {
        GooglePlayUtils.openGooglePlay(BaseApplication.getContext(), "com.caldetec.chat.bot")
    }


    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val data =  AppCache.getFeedbackConversationId()
            withContext(Dispatchers.Main) {
            }
        }
        // The local message list is set up before the loading dialog and the request. The dialog
        // is closed by the feedbackList observer.
        viewModel.initMessageList()
        showLoading()
        viewModel.requestFeedbackList()
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onImagePicked(uri: Uri?) {
        // A null uri does nothing, so no loading dialog is shown.
        uri?.let {
            showLoading()
            viewModel.uploadPhoto(it)
        }
    }

    private fun showLoading() {
        val dialog = LoadingDialog.newInstance()
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.toString())
            .commitAllowingStateLoss()
        loadingDialog = dialog
    }


    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // A null or non-EditText view counts as not outside. The edges are inclusive, so a touch
        // exactly on the border is inside.
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x.toInt() >= left && event.x.toInt() <= right
                    && event.y.toInt() >= top && event.y.toInt() <= bottom)
        }
        return false
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick()
        }
        binding.ivPickImage.setOnClickListener {
            onPickImageClick()
        }
        binding.layoutAppEntry.setOnClickListener {
            openAppPage()
        }

        binding.ivSend.setOnClickListener {
            onSendClick()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext).apply {
                // stackFromEnd keeps rows anchored at the bottom, so the newest messages stay in
                // view.
                this.stackFromEnd = true
            }
            this.addItemDecoration(ItemDecoration())
        }
        adapter.onPhotoClick = {
            ChatRolePhotoActivity.start(this@FeedbackActivity, it, "", "FROM_FEEDBACK_PHOTO")
        }
        // Resending passes the row's text, whether its type is 1, and its id, then scrolls to the
        // last row.
        adapter.onResendClick = {
            KeyboardUtils.hideSoftInput(binding.etInput)
            viewModel.sendFeedback(it.message, it.type == 1, it.id, false)
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        // FAQ taps send the question text with id -1 and the last flag true, unlike typed sends,
        // which pass false.
        adapter.questionClickListener = { _, question ->
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            viewModel.sendFeedback(question, false, -1L, true)
        }
        adapter.rateGoodListener = {
            lifecycleScope.launch {
                // The adapter has marked the row; rebinding shows the choice and disables the row.
                adapter.setItemRating(it.id, it.state)
            }
        }
        adapter.rateBadListener = {
            lifecycleScope.launch {
                adapter.setItemRating(it.id, it.state)
            }
        }
        binding.recyclerView.adapter = adapter
        //渐变色"#CBFFD0","#F7B8F9","#B4F1FF"
        val colors = intArrayOf(
            Color.parseColor("#CBFFD0"),
            Color.parseColor("#F7B8F9"),
            Color.parseColor("#B4F1FF")
        )
        val positions = floatArrayOf(0f, 0.5f, 1f)

        // 创建 LinearGradient
        val fontSize = binding.tvAppEntry.paint.textSize
        // The width is estimated as text size times character count, for example 40 px × 14 chars
        // = 560 px. CLAMP holds the last color past that width.
        val textWidth: Float = fontSize * binding.tvAppEntry.text.length

        val gradient = LinearGradient(
            0f, 0f, textWidth,
            0f, colors, positions, Shader.TileMode.CLAMP
        )
        // 将 Shader 应用到画笔
        binding.tvAppEntry.paint.shader = gradient

    }

    private fun onSendClick() {
        val input = binding.etInput.text.toString()
        // Only a completely empty input is skipped, so whitespace-only text is still sent. The
        // field is cleared before sending.
        if (input.isEmpty()) {
            return
        }
        binding.etInput.setText("")
        KeyboardUtils.hideSoftInput(binding.etInput)
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        viewModel.sendFeedback(input, false, -1L, false)
    }

    private fun onPickImageClick() {
        imagePicker.launch(null)
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Even adapter positions get a 13 dp left and 70 dp right inset, and odd positions the
            // reverse, for example position 4 versus position 5. A position of -1 (NO_POSITION)
            // matches neither branch and gets no offset.
            when (parent.getChildAdapterPosition(view) % 2) {
                0 -> {
                    outRect.left = SizeUtils.dp2px(13f)
                    outRect.right = SizeUtils.dp2px(70f)
                }

                1 -> {
                    outRect.right = SizeUtils.dp2px(13f)
                    outRect.left = SizeUtils.dp2px(70f)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // On a touch-down outside the focused EditText, the keyboard is hidden. The event is still
        // passed on to super.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (isTouchOutsideEditText(view, event) && view != null) {
                hideKeyboard(view)
            }
        }
        return super.onTouchEvent(event)
    }


}
