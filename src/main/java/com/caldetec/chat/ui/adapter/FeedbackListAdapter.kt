/*
 * Shows a feedback conversation as a list, choosing one of six row layouts from each message's
 * `from` and `type` fields. Text rows show the message, and photo rows load `message` as an image
 * URL with Glide while a Lottie animation runs. The question card pairs a tab list with a question
 * list, both fed from the shared `questions` list. The tab chosen on each card is kept in
 * `selectedPositions`, keyed by message id. Every public mutator calls `notifyDataSetChanged`, so
 * each change rebinds all rows and the click lambdas capture the current item again.
 */
package com.caldetec.chat.ui.adapter

import VelsaRia.FeedbackMessageInfo as FeedbackMessage

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.data.response.FaqInfo as QuestionInfo
import com.caldetec.chat.databinding.ItemFeedbackAnswerRateBinding
import com.caldetec.chat.databinding.ItemFeedbackQuestionListBinding
import com.caldetec.chat.databinding.ItemFeedbackServerMessageBinding
import com.caldetec.chat.databinding.ItemFeedbackServerPhotoBinding
import com.caldetec.chat.databinding.ItemFeedbackUserMessageBinding
import com.caldetec.chat.databinding.ItemFeedbackUserPhotoBinding

/**
 * 反馈轮次列表适配器。
 *
 * @property onPhotoClick 点击图片（本地图片或网络图片）的回调。
 * @property onResendClick 点击重新发送图片的回调。
 * @property questionClickListener 点击问题继续追问的回调。
 * @property rateGoodListener 点击“答案好”的回调。
 * @property rateBadListener 点击“答案不好”的回调。
 * @property questions 用户可选择的问题列表。
 * @property items 列表展示的反馈消息集合。
 */
class FeedbackListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ==================== 回调 ====================
    /** 点击图片（本地图片或网络图片）的回调。 */
    var onPhotoClick: (String) -> Unit = { path -> }

    /** 点击重新发送图片的回调。 */
    var onResendClick: (FeedbackMessage) -> Unit = { item -> }

    /** 点击问题继续追问的回调。 */
    var questionClickListener: (String, String) -> Unit = { id, question -> }

    /** 点击“答案好”的回调。 */
    var rateGoodListener: (FeedbackMessage) -> Unit = { item -> }

    /** 点击“答案不好”的回调。 */
    var rateBadListener: (FeedbackMessage) -> Unit = { item -> }

    // ==================== 数据状态 ====================
    /** 列表展示的反馈消息集合。 */
    private var items = mutableListOf<FeedbackMessage>()

    /** 每条问题卡片记录的当前选中主题项索引。 */
    private val selectedPositions = mutableMapOf<Long, Int>()

    /** 用户可选择的问题列表。 */
    private var questions = mutableListOf<QuestionInfo>()

    // ==================== 列表管理 ====================
    /**
     * 更新单条反馈消息的状态，找到该消息时刷新列表。
     */
    fun setItemRating(id: Long, state: String) {
        // Only the first message with a matching id is updated. If no id matches, nothing changes
        // and no refresh happens. The state drives the row: "empty" shows the loading bar and
        // "fail" shows the resend button in `onBindViewHolder`.
        items.find { it.id == id }?.let {
            it.state = state
            notifyDataSetChanged()
        }
    }

    /** 追加反馈列表数据。 */
    fun appendItems(data: MutableList<FeedbackMessage>) {
        // Appends rather than replaces, with no check for duplicate ids, so passing the same batch
        // twice shows each message twice.
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** 设置追问问题列表。 */
    fun setQuestions(data: List<QuestionInfo>) {
        // Replaces the shared question list used by every question card. `selectedPositions` is
        // not cleared, so a stored tab index can point past a shorter new list; the `getOrNull`
        // lookup in the bind step then leaves the question list unchanged.
        questions.clear()
        questions.addAll(data)
        notifyDataSetChanged()
    }

    // ==================== RecyclerView 重写 ====================
    override fun getItemCount(): Int = items.size

    /**
     * Branch order matters: the photo checks (`type == 1`) must come before the plain `from`
     * checks, or photos would fall into the text cases. For example, from="server" with type=11
     * gives the question list, while from="server" with type=2 gives a server text row. Any
     * unknown `from` value falls back to the user text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item.from == "user" && item.type == 1 -> userPhotoViewType
            item.from == "user" -> userMessageViewType
            item.from == "server" && item.type == 1 -> serverPhotoViewType
            item.from == "server" && item.type == 11 -> questionListViewType
            item.from == "server" -> serverMessageViewType
            item.from == "rate" -> answerRateViewType
            else -> userMessageViewType
        }
    }

    /**
     * Each view type inflates its own binding with attachToRoot false, because RecyclerView
     * attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            serverMessageViewType -> {
                val binding = ItemFeedbackServerMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ServerMessageViewHolder(binding)
            }

            serverPhotoViewType -> {
                val binding = ItemFeedbackServerPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ServerPhotoViewHolder(binding)
            }

            userMessageViewType -> {
                val binding = ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                UserMessageViewHolder(binding)
            }

            userPhotoViewType -> {
                val binding = ItemFeedbackUserPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                UserPhotoViewHolder(binding)
            }

            questionListViewType -> {
                val binding = ItemFeedbackQuestionListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                QuestionListViewHolder(binding)
            }

            answerRateViewType -> {
                val binding = ItemFeedbackAnswerRateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                AnswerRateViewHolder(binding)
            }

            else -> {
                val binding = ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                UserMessageViewHolder(binding)
            }
        }

    /**
     * Holders are recycled across positions, so visibility and every click listener are set again
     * on each bind. This ties each listener to the item now at this position rather than one bound
     * earlier.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is UserMessageViewHolder -> holder.binding.apply {
                loadingBar.isVisible = item.state == "empty"
                tvMessage.text = item.message
            }

            is UserPhotoViewHolder -> holder.binding.apply {
                loadPhoto(
                    ivPhoto,
                    lottieLoading,
                    item.message
                )
                loadingBar.isVisible = item.state == "empty"
                // The resend listener is set even when the button is hidden. A hidden button takes
                // no clicks, so resending is only possible while the state is "fail".
                resendButton.isVisible = item.state == "fail"
                // 重发失败的用户图片。
                resendButton.setOnClickListener {
                    onResendClick(item)
                }
                // 点击放大图片
                ivPhoto.setOnClickListener {
                    onPhotoClick(item.message)
                }
            }

            is QuestionListViewHolder -> holder.binding.apply {
                tvQuestion.text = item.message

                // 根据消息 id 从 map 中获取选中的位置，默认为 0
                val selectedIndex = selectedPositions[item.id] ?: 0
                // A card that has never been tapped uses tab 0. Every card gets the same
                // `questions` list; only the selected index differs from card to card.
                holder.tabAdapter.updateTabs(selectedIndex, questions)
                // 监听问题主题标题项的选中
                holder.tabAdapter.setOnTabSelected { index, tabItem ->
                    // 记录当前问题卡片的选中状态
                    selectedPositions[item.id] = index
                    // 滚动到选中的问题主题标题项
                    tabLayout.scrollToPosition(index)
                    // 更新问题列表内容
                    holder.questionAdapter.setQuestion(tabItem.qas)
                }
                // 根据选中的位置设置问题列表，默认为第 0 个
                val currentQuestion = questions.getOrNull(selectedIndex)
                // If `questions` is empty or the index is out of range, the question adapter is
                // not updated. It then keeps whatever it last showed, possibly for another message
                // bound earlier to this holder.
                currentQuestion?.let { holder.questionAdapter.setQuestion(it.qas) }
                // 监听问题选中
                holder.questionAdapter.setOnQuestionClick { question ->
                    questionClickListener("", question)
                }
            }
            // 服务端文字反馈
            is ServerMessageViewHolder -> holder.binding.apply {
                tvMessage.text = item.message
            }

            is ServerPhotoViewHolder -> holder.binding.apply {
                loadPhoto(
                    ivPhoto,
                    lottieLoading,
                    item.message
                )
                // 点击放大图片
                ivPhoto.setOnClickListener {
                    onPhotoClick(item.message)
                }
            }

            is AnswerRateViewHolder -> holder.binding.apply {
                // An empty `extra` means the answer has not been rated yet. The click sets `extra`
                // before calling the listener, so the next bind shows the rated state. The layouts
                // stay enabled until the row is rebound, for example by `setItemRating`.
                if (item.extra.isEmpty()) {
                    // 未选择任何评价项时的选中状态、点击事件
                    ivBad.isSelected = false
                    ivGood.isSelected = false
                    layoutGood.isEnabled = true
                    layoutBad.isEnabled = true
                    layoutGood.setOnClickListener {
                        item.extra = "good"
                        rateGoodListener(item)
                    }
                    layoutBad.setOnClickListener {
                        item.extra = "bad"
                        rateBadListener(item)
                    }
                } else {
                    // 已评价时只显示选中状态，并禁用评价项
                    val state = item.extra == "good"
                    ivBad.isSelected = !state
                    ivGood.isSelected = state
                    layoutGood.isEnabled = false
                    layoutBad.isEnabled = false
                }
            }
        }
    }

    // ==================== ViewHolder ====================
    // 服务端文字
    class ServerMessageViewHolder(val binding: ItemFeedbackServerMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // 服务端文字最多为屏幕宽度的 85%
            val params =
                binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            // Sets the text's maximum width once, when the holder is created, for example 1080 px
            // × 0.85 = 918 px. The cast needs the text view to sit in a ConstraintLayout, or
            // holder creation throws.
            params.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        }
    }

    // 服务端 图片
    class ServerPhotoViewHolder(val binding: ItemFeedbackServerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 用户文字
    class UserMessageViewHolder(val binding: ItemFeedbackUserMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // 用户文字最多为屏幕宽度的 85%
            val params =
                binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            // Same 85% width cap as the server text row, applied to user text.
            params.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        }
    }

    // 用户 图片
    class UserPhotoViewHolder(val binding: ItemFeedbackUserPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 问题列表
    class QuestionListViewHolder(val binding: ItemFeedbackQuestionListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each question card holder owns its own tab and question adapters. They are created once
         * and reused on every bind, which is why the bind step resets their data and callbacks
         * each time.
         */
        val tabAdapter = FeedbackTabListAdapter()
        val questionAdapter = FeedbackQuestionListAdapter()

        init {
            // 问题主题标题项之间的间隔
            binding.tabLayout.addItemDecoration(QuestionTabDecoration())
            binding.tabLayout.adapter = tabAdapter
            binding.recyclerView.adapter = questionAdapter
        }

        /** 在除第一项外的每个问题主题标题项左侧留出间隔。 */
        private class QuestionTabDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Position 0 gets no gap, and `NO_POSITION` (-1) also fails the check. Every later
                // tab gets 8 dp, converted to pixels, on its left.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = SizeUtils.dp2px(8f)
                }
            }
        }
    }

    // 评价 好图标 坏图标
    class AnswerRateViewHolder(val binding: ItemFeedbackAnswerRateBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ==================== 辅助方法 ====================
    /**
     * 渲染反馈图片，并处理加载中与加载失败状态。
     */
    private fun loadPhoto(view: AppCompatImageView, lottie: LottieAnimationView, url: String) {
        // 设置图片圆角
        view.setRoundOutline(SizeUtils.dp2px(12f))
        /**
         * Clears the previous drawable so a recycled row does not show an old photo while the new
         * one loads. The animation stays visible until one of the listener callbacks hides it.
         */
        view.setImageDrawable(null)
        lottie.isVisible = true
        /**
         * The request applies center crop first and then 12 dp rounded corners. This matches the
         * 12 dp outline set on the view, so the bitmap and the view clip agree.
         */
        Glide.with(view).asDrawable()
            .load(url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(12f)))
            )
            .listener(loadingListener(lottie, view))
            .into(imageTarget(view))
    }

    /** 图片加载完成或失败时隐藏加载动画。 */
    private fun loadingListener(lottie: LottieAnimationView, view: AppCompatImageView) =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to call the target's `onLoadFailed` as well.
                // The image is cleared here too, so a failed load leaves the row empty with the
                // animation hidden.
                lottie.isVisible = false
                view.setImageDrawable(null)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves display to the target's `onResourceReady`; this callback
                // only stops the animation.
                lottie.isVisible = false
                return false
            }
        }

    /** 将加载结果显示到图片控件上。 */
    private fun imageTarget(view: AppCompatImageView) =
        object : CustomViewTarget<AppCompatImageView, Drawable>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.setImageDrawable(errorDrawable)
            }

            // Called when Glide clears the request, such as when the view is detached or reused.
            // It puts back the placeholder so the released drawable is no longer shown.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImageDrawable(resource)
            }
        }

    // ==================== 常量 ====================
    companion object {
        //服务端
        private val serverMessageViewType = 0 // 文字
        /**
         * The view types must be distinct, because RecyclerView pools holders by these values and
         * `getItemViewType` and `onCreateViewHolder` must agree on them.
         */
        private val serverPhotoViewType = 1 // 图片

        //用户
        private val userMessageViewType = 2 // 文字
        private val userPhotoViewType = 3 // 图片

        /**
         * Used for server messages whose type is 11.
         */
        private val questionListViewType = 4 // 问题列表

        //答案评价
        private val answerRateViewType = 5 // 好 坏
    }
}
