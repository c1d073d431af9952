/*
 * Renders a chat transcript as RecyclerView rows. Each message's from string picks a view type,
 * and that type picks the layout, the view binding and the bind branch. Answer rows put a
 * ChatItemDetailAdapter inside each message and show a regenerate button on some failure states.
 * Guide-question rows link a tab strip to a horizontal pager. User voice rows each own a
 * MediaPlayer that is prepared asynchronously. The adapter shares currentPlayer, currentAnimation,
 * playingIcon, preparedPlayers and durationCache across rows, so only one voice plays at a time
 * and a known length shows again after a row is rebound.
 */
package com.caldetec.chat.ui.chat

import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.base.common.TypedAdapter
import com.caldetec.chat.base.util.copyToClipboard
import com.caldetec.chat.base.util.isMuted
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.ItemChatGptAnswerSuggestBinding
import com.caldetec.chat.databinding.ItemChatGptBinding
import com.caldetec.chat.databinding.ItemChatModelSelectBinding
import com.caldetec.chat.databinding.ItemChatNewConversationBinding
import com.caldetec.chat.databinding.ItemChatUserBinding
import com.caldetec.chat.databinding.ItemGptChatModelInfoBinding
import com.caldetec.chat.databinding.ItemGuideQuestionBinding
import com.caldetec.chat.ui.adapter.ChatSuggestPagerAdapter
import com.caldetec.chat.ui.adapter.SuggestTabListAdapter
import com.caldetec.chat.widgets.ToastMaker
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * itemViewType and bindTypedItem index into this same list, so it must stay in step with the list
 * handed to TypedAdapter.
 */
class ChatAdapter(
    var items: MutableList<ChatMessageInfo>,
    val conversationType: String,
) : TypedAdapter<ChatMessageInfo>(items) {

    /**
     * Every callback defaults to a no-op, so a row bound before the host assigns a handler simply
     * ignores the tap.
     */
    var onImageClick: (String) -> Unit = {}
    var onCodeClick: (String) -> Unit = {}
    var onPlayUserVoice: () -> Unit = {}
    /**
     * Set on every bound row's background in bindTypedItem. The model-select row replaces it with
     * onModelSelect.
     */
    var onClickWhite: () -> Unit = {}
    var onCopyClick: () -> Unit = {}
    var onModelSelect: () -> Unit = {}
    var onRoleSuggestButtonClick: () -> Unit = {}
    var onGptAnswerSuggestButtonClick: () -> Unit = {}
    var onSuggestSelect: (RoleItem.Qa) -> Unit = {}
    var onUpgradeVip: () -> Unit = {}
    var onGptAnswerSuggest: (String) -> Unit = {}
    /**
     * Receives the failed message's answerOfInput when the regenerate button is tapped.
     */
    var regenerateAnswer: (String) -> Unit = {}
    /**
     * Copied into each new ChatItemDetailAdapter as pendingText and pendingAlt at bind time.
     * Changing these affects only rows bound afterwards.
     */
    var chatTitle: String = ""
    var chatSubtitle: String = ""

    /**
     * Keyed by item.id.toString() and kept across binds, so a reused row
     * shows the known length at once instead of the 00:00 placeholder.
     */
    private val durationCache = mutableMapOf<String, Int>()

    /** Players whose asynchronous preparation has finished and that can be started. */
    private val preparedPlayers = mutableSetOf<MediaPlayer>()

    /**
     * Values are used only as view type keys inside this adapter. Any unknown from string maps to
     * TYPE_GPT.
     */
    companion object {
        private const val TYPE_GPT = 123
        private const val TYPE_USER = 124
        private const val TYPE_WAIT = 125
        private const val TYPE_PRESET = 126
        private const val TYPE_NEW_CONVERSATION = 129
        private const val TYPE_GUIDE_QUESTION = 132
        private const val TYPE_MODEL_SELECT = 135
        private const val TYPE_MODEL_INFO = 136
        private const val TYPE_GPT_ANSWER_SUGGEST = 137
    }

    /**
     * The voice row currently in control of playback. toggleVoice sets these and resetPlayback
     * restores their idle look.
     */
    var currentAnimation: LottieAnimationView? = null
    var playingIcon: ImageView? = null
    var currentPlayer: MediaPlayer? = null

    /**
     * Setting progress to 0.999 and pausing leaves the animation on its final frame as the idle
     * image. Passing pausePlayer = false resets only the visuals and leaves the player as it is.
     */
    fun resetPlayback(pausePlayer: Boolean = true) {
        currentAnimation?.progress = 0.999f
        currentAnimation?.pauseAnimation()
        playingIcon?.visibility = View.VISIBLE
        if (pausePlayer) {
            currentPlayer?.pause()
        }
    }

    /**
     * onPlayUserVoice fires on every tap, even when the tap stops playback or is ignored because
     * the player is not yet prepared.
     */
    private fun toggleVoice(
        binding: ItemChatUserBinding,
        holder: AudioViewHolder,
        context: Context
    ) {
        onPlayUserVoice.invoke()
        // Switching rows pauses the previous player before this row's animation, icon and player
        // become the current ones.
        if (currentPlayer != holder.mediaPlayer) {
            currentPlayer?.pause()
            currentAnimation = binding.lottieSound
            playingIcon = binding.ivPlayVoice
            currentPlayer = holder.mediaPlayer
        }
        // A tap while playing stops and rewinds to 0, so the next tap plays from the start rather
        // than resuming.
        if (holder.mediaPlayer?.isPlaying == true) {
            binding.lottieSound.pauseAnimation()
            binding.lottieSound.progress = 0.999f
            holder.mediaPlayer?.pause()
            holder.mediaPlayer?.seekTo(0)
            binding.ivPlayVoice.visibility = View.VISIBLE
        } else {
            val player = holder.mediaPlayer
            // Until the prepared listener has added this player to preparedPlayers, a play tap
            // does nothing. currentPlayer has already been switched to it above.
            if (player == null || player !in preparedPlayers) return
            // Muted output only triggers a warning toast; playback still starts.
            if (context.isMuted()) {
                ToastMaker.showIconToast(
                    R.mipmap.gpt_icon_chat_point,
                    context.getString(R.string.toast_low_volume)
                )
            }
            holder.mediaPlayer?.start()
            binding.lottieSound.playAnimation()
        }
    }

    /**
     * Every bind releases the holder's previous player and builds a new one, whose data source is
     * the first message item's content.
     */
    private fun bindRecordItem(
        binding: ItemChatUserBinding,
        holder: AudioViewHolder,
        item: ChatMessageInfo,
        context: Context
    ) {
        try {
            binding.ivPlayVoice.visibility = View.VISIBLE
            binding.lottieSound.pauseAnimation()
            binding.lottieSound.progress = 0.999f
            binding.lottieSound.visibility = View.VISIBLE
            // Shows the cached length if this message was prepared before; otherwise shows the
            // placeholder until onPrepared fills it in.
            val duration = item.id.let { durationCache[it.toString()] }
            if (duration != null) {
                binding.tvContent.showDuration(duration)
            } else {
                binding.tvContent.text = "                   00:00"
            }
            // Drops the adapter's reference before releasing, so resetPlayback and toggleVoice
            // never pause a released player. Removing it from preparedPlayers also keeps the set
            // from holding released instances.
            if (currentPlayer == holder.mediaPlayer) currentPlayer = null
            holder.mediaPlayer?.let { preparedPlayers.remove(it); it.release() }
            holder.mediaPlayer = MediaPlayer()
            holder.mediaPlayer?.apply {
                setDataSource(item.messageItems.first().content)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                prepareAsync()
                isLooping = false
                // Marks the player as startable, caches its length in ms under the message id, and
                // updates the text.
                setOnPreparedListener {
                    preparedPlayers.add(it)
                    durationCache[item.id.toString()] =
                        it.duration
                    binding.tvContent.showDuration(it.duration)
                }
                // Only the visuals are reset here. A MediaPlayer in the completed state restarts
                // from the beginning when start() is called again.
                setOnCompletionListener {
                    binding.lottieSound.pauseAnimation()
                    binding.lottieSound.progress = 0.999f
                    binding.ivPlayVoice.visibility = View.VISIBLE
                }
            }

            // The icon and the animation both toggle the same player.
            binding.ivPlayVoice.setOnClickListener {
                toggleVoice(binding, holder, context)
            }

            binding.lottieSound.setOnClickListener {
                toggleVoice(binding, holder, context)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Converts milliseconds to mm:ss, padded with the same leading spaces as the placeholder.
     * Example: 75500 → mm = 1, ss = 75 − 60 = 15 → "01:15". Lengths of 100 minutes or more print
     * three minute digits.
     */
    private fun TextView.showDuration(duration: Int) {
        val mm = duration / 1000 / 60
        val ss = duration / 1000 - (mm * 60)
        this.text =
            "                   ${if (mm < 10) "0$mm" else "$mm"}:${if (ss < 10) "0$ss" else "$ss"}"
    }

    /**
     * Only "record" builds a player. "text" and any other type hide both voice controls and show
     * the first item's content. An empty messageItems list throws here, outside any try.
     */
    private fun bindUserItem(
        binding: ItemChatUserBinding,
        item: ChatMessageInfo,
        holder: AudioViewHolder,
        context: Context
    ) {
        when (item.messageItems.first().type) {
            "text" -> {
                binding.lottieSound.visibility = View.GONE
                binding.ivPlayVoice.visibility = View.GONE
                binding.tvContent.text =
                    item.messageItems.first().content
            }
            "record" -> {
                bindRecordItem(binding, holder, item, context)
            }
            else -> {
                binding.lottieSound.visibility = View.GONE
                binding.ivPlayVoice.visibility = View.GONE
                binding.tvContent.text =
                    item.messageItems.first().content
            }
        }
    }

    /**
     * Creates a fresh layout manager and detail adapter on every bind. The background and the 14dp
     * padding are reset before the state overrides because rows are recycled.
     */
    private fun bindGptItem(
        binding: ItemChatGptBinding,
        item: ChatMessageInfo,
        context: Context,
        viewType: Int
    ) {
        binding.rvGptChatItem.layoutManager = LinearLayoutManager(context)
        val detailAdapter = ChatItemDetailAdapter(item.messageItems, item).also {
            it.onCodeClick = onCodeClick
            it.onImageClick = onImageClick
            it.pendingText = chatTitle
            it.pendingAlt = chatSubtitle
            it.onSuggestClick = {
                onRoleSuggestButtonClick.invoke()
            }
            it.upgradeVipListener = {
                onUpgradeVip.invoke()
            }
            // Copies the given text, then runs the host's onCopyClick and shows the copied toast.
            it.onTextCopyListener = {
                context.copyToClipboard(it)
                copyAndNotify(context)
            }
        }
        binding.rvGptChatItem.adapter = detailAdapter
        binding.rvGptChatItem.setBackgroundResource(R.drawable.bg_gpt_answer)
        val padding = SizeUtils.dp2px(14f)
        binding.rvGptChatItem.setPadding(padding, padding, padding, padding)
        // "fail_interrupt_error" removes the padding. The server and network failure states switch
        // to the error background.
        when (item.state) {
            "fail_interrupt_error" -> {
                val noPadding = SizeUtils.dp2px(0f)
                binding.rvGptChatItem.setPadding(noPadding, noPadding, noPadding, noPadding)
            }
            "fail_server_error", "fail_server_busy", "fail", "fail_network" -> {
                binding.rvGptChatItem.setBackgroundResource(R.drawable.bg_gpt_answer_error)
            }
        }
        // The button shows only on these failure states, and only while answerOfInput still holds
        // the input to resend.
        val needShowRegenerate = when (item.state) {
            "fail_interrupt_error" -> {
                item.answerOfInput.isNotEmpty()
            }
            "fail_server_error", "fail_server_busy", "fail", "fail_network" -> {
                item.answerOfInput.isNotEmpty()
            }
            else -> {
                false
            }
        }
        binding.regenerateButton.visibility = if (needShowRegenerate) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Clears answerOfInput after handing it over, so rebinding this item computes
        // needShowRegenerate as false and the button stays hidden.
        binding.regenerateButton.setOnClickListener {
            binding.regenerateButton.visibility = View.GONE
            regenerateAnswer.invoke(item.answerOfInput)
            item.answerOfInput = ""
        }
    }

    /**
     * Runs the host callback first, then the toast. Both user long-press and answer copy go
     * through here.
     */
    private fun copyAndNotify(context: Context) {
        onCopyClick.invoke()
        notifyCopied(context)
    }

    private fun notifyCopied(context: Context) {
        ToastMaker.showIconToast(
            R.mipmap.gpt_icon_chat_cimpleted,
            context.getString(R.string.toast_copied)
        )
    }

    /**
     * Only TYPE_USER gets an AudioViewHolder holder; every other type returns null here. The
     * user branch in bindTypedItem checks for this holder type before binding.
     */
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder? {
        when (viewType) {
            TYPE_USER -> {
                val binding =
                    ItemChatUserBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_chat_user, parent, false)
                    )
                return AudioViewHolder(binding)
            }
        }
        return null
    }

    /**
     * TYPE_WAIT has no binding, so its rows stop at the null check in bindTypedItem and
     * get no click handling.
     */
    override fun createBinding(itemView: View, viewType: Int): ViewBinding? {
        // TYPE_GPT and TYPE_PRESET share one binding. The else branch covers TYPE_WAIT.
        return when (viewType) {
            TYPE_GPT, TYPE_PRESET -> ItemChatGptBinding.bind(itemView)
            TYPE_USER -> ItemChatUserBinding.bind(itemView)
            TYPE_NEW_CONVERSATION -> ItemChatNewConversationBinding.bind(itemView)
            TYPE_GUIDE_QUESTION -> ItemGuideQuestionBinding.bind(itemView)
            TYPE_MODEL_SELECT -> {
                ItemChatModelSelectBinding.bind(itemView)
            }
            TYPE_MODEL_INFO -> {
                ItemGptChatModelInfoBinding.bind(itemView)
            }
            TYPE_GPT_ANSWER_SUGGEST -> {
                ItemChatGptAnswerSuggestBinding.bind(itemView)
            }
            else -> null
        }
    }

    /**
     * Anything unlisted, including TYPE_GPT and TYPE_PRESET, falls back to item_chat_gpt.
     */
    override fun layoutFor(viewType: Int): Int {
        return when (viewType) {
            TYPE_USER -> R.layout.item_chat_user
            TYPE_WAIT -> R.layout.item_chat_wait
            TYPE_NEW_CONVERSATION -> R.layout.item_chat_new_conversation
            TYPE_GUIDE_QUESTION -> R.layout.item_guide_question
            TYPE_MODEL_SELECT -> R.layout.item_chat_model_select
            TYPE_MODEL_INFO -> R.layout.item_gpt_chat_model_info
            TYPE_GPT_ANSWER_SUGGEST -> R.layout.item_chat_gpt_answer_suggest
            else -> R.layout.item_chat_gpt
        }
    }

    /**
     * Reads items[position] rather than the item parameter. A position past the end of the list,
     * or an unknown from value, yields TYPE_GPT.
     */
    override fun itemViewType(position: Int, item: ChatMessageInfo): Int {
        if (position >= items.size) return TYPE_GPT
        return when (items[position].from) {
            "new_conversation" -> TYPE_NEW_CONVERSATION
            "wait" -> TYPE_WAIT
            "gpt_rob" -> TYPE_GPT
            "user" -> TYPE_USER
            "preset" -> TYPE_PRESET
            "guide_question" -> TYPE_GUIDE_QUESTION
            "model_select" -> TYPE_MODEL_SELECT
            "model_info" -> TYPE_MODEL_INFO
            "gpt_answer_suggest" -> TYPE_GPT_ANSWER_SUGGEST
            else -> TYPE_GPT
        }
    }

    /**
     * Returns early for a position past the list or a row without a binding. The generic row click
     * is set first so that a branch can override it.
     */
    override fun bindTypedItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        type: Int,
        item: ChatMessageInfo,
        viewType: Int
    ) {
        if (position >= items.size) return
        val context = holder.itemView.context
        val binding = holder.binding ?: return
        holder.itemView.setOnClickListener {
            onClickWhite.invoke()
        }
        when (viewType) {
            TYPE_GPT, TYPE_PRESET -> {
                // The maximum width is recomputed on each bind as screen width minus 48dp.
                binding as ItemChatGptBinding
                (binding.rvGptChatItem.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                    ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
                bindGptItem(binding, item, context, viewType)
            }
            TYPE_USER -> {
                // A TYPE_USER row whose holder is not an AudioViewHolder gets only the generic row
                // click.
                if (holder is AudioViewHolder) {
                    binding as ItemChatUserBinding
                    (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                        ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
                    bindUserItem(binding, item, holder, context)
                    // Copies the first message item's content. For a record item this is the audio
                    // source string. Returning true consumes the long press.
                    binding.tvContent.setOnLongClickListener { v ->
                        context.copyToClipboard(
                            item.messageItems.first().content
                        )
                        copyAndNotify(context)
                        true
                    }
                }
            }
            TYPE_MODEL_SELECT -> {
                binding as ItemChatModelSelectBinding
                // Falls back to the GPT-3.5 label when the message has no items.
                val model = item.messageItems.firstOrNull()?.content ?: "ChatGPT(GPT-3.5)"
                binding.tvModelName.text = "Model: $model"
                holder.itemView.setOnClickListener {
                    onModelSelect.invoke()
                }
            }
            TYPE_MODEL_INFO -> {
                binding as ItemGptChatModelInfoBinding
                // Only an exact "GPT-4" shows the GPT-4 label. Anything else, including no items,
                // shows GPT-3.5.
                binding.tvSelectedModelName.text =
                    if (item.messageItems.firstOrNull()?.content == "GPT-4")
                        "Model: ChatGPT(GPT-4)"
                    else
                        "Model: ChatGPT(GPT-3.5)"
            }
            TYPE_GPT_ANSWER_SUGGEST -> {
                binding as ItemChatGptAnswerSuggestBinding
                // Cleared first so a recycled row does not keep suggestions from its previous
                // item. One clickable view is inflated per message item.
                binding.llAnswerSuggest.removeAllViews()
                item.messageItems.forEach { chatItem ->
                    val view = LayoutInflater.from(binding.llAnswerSuggest.context).inflate(
                        R.layout.item_gpt_answer_suggest_list,
                        binding.llAnswerSuggest,
                        false
                    )
                    view.findViewById<TextView>(R.id.tv_gpt_suggest).text =
                        chatItem.content
                    view.setOnClickListener {
                        onGptAnswerSuggest.invoke(chatItem.content)
                    }
                    binding.llAnswerSuggest.addView(view)
                }
                binding.tvAnswerSuggestMore.setOnClickListener {
                    onGptAnswerSuggestButtonClick.invoke()
                }
            }
            TYPE_GUIDE_QUESTION -> {
                binding as ItemGuideQuestionBinding
                // The tabs and pages are built only while the adapters are null. A recycled row
                // therefore keeps the questions of the first item bound into it.
                if (binding.tabLayout.adapter == null) {
                    val titleList =
                        item.messageItems.first().questions.map {
                            it.qaType
                        }
                    binding.tabLayout.layoutManager =
                        LinearLayoutManager(
                            binding.tabLayout.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // Added only together with the first adapter, since each addItemDecoration
                    // call stacks another 12dp.
                    binding.tabLayout.addItemDecoration(SpacingDecoration())
                    binding.tabLayout.adapter =
                        SuggestTabListAdapter(titleList).also {
                            it.setOnTabClickListener {
                                binding.recyclerView.scrollToPosition(it)
                            }
                        }
                }
                if (binding.recyclerView.adapter == null) {
                    // Height is the longest qas list times 46dp. For example, 4 questions gives
                    // 184dp, and no questions gives a height of 0.
                    val questionSize =
                        item.messageItems
                            .first().questions.maxOfOrNull { it.qas.size } ?: 0
                    binding.recyclerView.layoutParams =
                        (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = SizeUtils.dp2px(questionSize * 46f)
                        }
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // Paging selects and reveals the matching tab, while a tab click above scrolls
                    // the pager, so the two stay linked both ways.
                    binding.recyclerView.setPageSelectListener {
                        (binding.tabLayout.adapter as SuggestTabListAdapter)
                            .selectTab(it)
                        binding.tabLayout.scrollToPosition(it)
                    }
                    binding.recyclerView.adapter = ChatSuggestPagerAdapter(
                        item.messageItems
                            .first().questions
                    ).also {
                        it.setOnItemClickListener {
                            onSuggestSelect.invoke(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives every item 12dp on the right. The left 12dp applies only at position 0, or at -1 when
     * the view has no adapter position.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing = SizeUtils.dp2px(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.left = spacing
            }
            outRect.right = spacing
        }
    }
}
