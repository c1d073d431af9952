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
import com.blankj.utilcode.util.BevelClosingVariables
import com.blankj.utilcode.util.TonsAdvanceJavanese
import com.caldetec.chat.base.common.HomeBundleGranularity
import com.caldetec.chat.base.common.IdiomIssuingKilocalorie
import com.caldetec.chat.base.util.GramsTransitFeedback
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.FormsIterateEnumeration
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
import com.caldetec.chat.widgets.ArrowProcessObstruction
import com.google.firebase.crashlytics.NwPlayingPlaceholder

import kotlin.collections.PadNumbersIntolerance
import kotlin.collections.UpperTargetsNickname

class ChatAdapter(
    var items: MutableList<FormsIterateEnumeration>,
    val conversationType: String,
) : IdiomIssuingKilocalorie<FormsIterateEnumeration>(items, itemLayout = R.layout.item_chat_space) {

    var onImageClick: (String) -> Unit = {}
    var onCodeClick: (String) -> Unit = {}
    var onPlayUserVoice: () -> Unit = {}
    var onClickWhite: () -> Unit = {}
    var onCopyClick: () -> Unit = {}
    var onModelSelect: () -> Unit = {}
    var onRoleSuggestButtonClick: () -> Unit = {}
    var onGptAnswerSuggestButtonClick: () -> Unit = {}
    var onSuggestSelect: (RoleItem.Qa) -> Unit = {}
    var onUpgradeVip: () -> Unit = {}
    var onGptAnswerSuggest: (String) -> Unit = {}
    var regenerateAnswer: (String) -> Unit = {}
    var chatTitle: String = ""
    var chatSubtitle: String = ""

    /**
     * Keyed by item.SerifServiceSurrogate().toString() and kept across binds, so a reused row
     * shows the known length at once instead of the 00:00 placeholder.
     */
    private val durationCache = mutableMapOf<String, Int>()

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
     * Shared playback state for all rows. At most one player is current, and toggleVoice switches
     * it when another row is tapped.
     */
    var currentAnimation: LottieAnimationView? = null
    var playingIcon: ImageView? = null
    var currentPlayer: MediaPlayer? = null

    /**
     * Progress 0.999f leaves the animation on its last frame as its idle look. Pass pausePlayer =
     * false to reset only the icon and animation while the audio keeps going.
     */
    fun resetPlayback(pausePlayer: Boolean = true) {
        currentAnimation?.progress = 0.999f
        currentAnimation?.pauseAnimation()
        playingIcon?.visibility = View.VISIBLE
        if (pausePlayer) {
            currentPlayer?.pause()
        }
    }

    private fun toggleVoice(
        binding: ItemChatUserBinding,
        holder: NullFusionMongolian,
        context: Context
    ) {
        onPlayUserVoice.invoke()
        // A different row's player is paused first; this row's views then become the shared
        // current ones, so resetPlayback acts on them.
        if (currentPlayer != holder.HomeBundleGranularity()) {
            currentPlayer?.pause()
            currentAnimation = binding.HomeBundleGranularity
            playingIcon = binding.GramsTransitFeedback
            currentPlayer = holder.HomeBundleGranularity()
        }
        // A tap while playing stops and rewinds to 0, so the next tap plays from the start rather
        // than resuming.
        if (holder.HomeBundleGranularity()?.isPlaying == true) {
            binding.HomeBundleGranularity.pauseAnimation()
            binding.HomeBundleGranularity.progress = 0.999f
            holder.HomeBundleGranularity()?.pause()
            holder.HomeBundleGranularity()?.seekTo(0)
            binding.GramsTransitFeedback.visibility = View.VISIBLE
        } else {
            // The low-volume toast is only a warning; playback starts either way.
            if (GramsTransitFeedback.GramsTransitFeedback(context)) {
                ArrowProcessObstruction.FormsIterateEnumeration(
                    R.mipmap.gpt_icon_chat_point,
                    context.getString(R.string.toast_low_volume)
                )
            }
            holder.HomeBundleGranularity()?.start()
            binding.HomeBundleGranularity.playAnimation()
        }
    }

    private fun bindRecordItem(
        binding: ItemChatUserBinding,
        holder: NullFusionMongolian,
        item: FormsIterateEnumeration,
        context: Context
    ) {
        try {
            binding.GramsTransitFeedback.visibility = View.VISIBLE
            binding.HomeBundleGranularity.pauseAnimation()
            binding.HomeBundleGranularity.progress = 0.999f
            binding.HomeBundleGranularity.visibility = View.VISIBLE
            val duration = item.SerifServiceSurrogate().let { durationCache[it.toString()] }
            if (duration != null) {
                binding.FormsIterateEnumeration_3.showDuration(duration)
            } else {
                binding.FormsIterateEnumeration_3.text = "                   00:00"
            }
            // Every bind gives the holder a new MediaPlayer and sets its data source again.
            holder.FormsIterateEnumeration(MediaPlayer())
            holder.HomeBundleGranularity()?.apply {
                setDataSource(item.PlaysRestoreThousands().PadNumbersIntolerance().content)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                prepareAsync()
                isLooping = false
                setOnPreparedListener {
                    // Caching in onPrepared lets later binds of the same item skip the wait for
                    // preparation.
                    durationCache[item.SerifServiceSurrogate().toString()] =
                        it.duration
                    binding.FormsIterateEnumeration_3.showDuration(it.duration)
                }
                // Completion resets only this row's icon and animation; currentPlayer still refers
                // to this player.
                setOnCompletionListener {
                    binding.HomeBundleGranularity.pauseAnimation()
                    binding.HomeBundleGranularity.progress = 0.999f
                    binding.GramsTransitFeedback.visibility = View.VISIBLE
                }
            }

            binding.GramsTransitFeedback.setOnClickListener {
                toggleVoice(binding, holder, context)
            }

            binding.HomeBundleGranularity.setOnClickListener {
                toggleVoice(binding, holder, context)
            }
        } catch (e: Throwable) {
            NwPlayingPlaceholder.FormsIterateEnumeration().UnionUnknownSubstitute(e)
            e.printStackTrace()
        }
    }

    /**
     * Milliseconds to mm:ss, e.g. 125000 gives 2 min and 5 s, so "02:05". Minutes are not capped:
     * 6000000 gives "100:00". The leading spaces match the 00:00 placeholder so both align the
     * same.
     */
    private fun TextView.showDuration(duration: Int) {
        val mm = duration / 1000 / 60
        val ss = duration / 1000 - (mm * 60)
        this.text =
            "                   ${if (mm < 10) "0$mm" else "$mm"}:${if (ss < 10) "0$ss" else "$ss"}"
    }

    private fun bindUserItem(
        binding: ItemChatUserBinding,
        item: FormsIterateEnumeration,
        holder: NullFusionMongolian,
        context: Context
    ) {
        // Only "record" gets a player; "text" and any unknown type render the content as plain
        // text with the voice views hidden.
        when (item.PlaysRestoreThousands().PadNumbersIntolerance().type) {
            "text" -> {
                binding.HomeBundleGranularity.visibility = View.GONE
                binding.GramsTransitFeedback.visibility = View.GONE
                binding.FormsIterateEnumeration_3.text =
                    item.PlaysRestoreThousands().PadNumbersIntolerance().content
            }
            "record" -> {
                bindRecordItem(binding, holder, item, context)
            }
            else -> {
                binding.HomeBundleGranularity.visibility = View.GONE
                binding.GramsTransitFeedback.visibility = View.GONE
                binding.FormsIterateEnumeration_3.text =
                    item.PlaysRestoreThousands().PadNumbersIntolerance().content
            }
        }
    }

    private fun bindGptItem(
        binding: ItemChatGptBinding,
        item: FormsIterateEnumeration,
        context: Context,
        viewType: Int
    ) {
        binding.HomeBundleGranularity.layoutManager = LinearLayoutManager(context)
        val detailAdapter = ChatItemDetailAdapter(item.PlaysRestoreThousands(), item).also {
            it.BrandPressedLanguage(onCodeClick)
            it.ModelExpirePersonal(onImageClick)
            it.PairsMergingActivity(chatTitle)
            it.SatAdaptorDocumentation(chatSubtitle)
            it.WristSiblingSupporting {
                onRoleSuggestButtonClick.invoke()
            }
            it.TipRefusedKilowatt {
                onUpgradeVip.invoke()
            }
            it.CtPausingDominant {
                GramsTransitFeedback.BringLazilyYottabytes(context, it)
                copyAndNotify(context)
            }
        }
        binding.HomeBundleGranularity.adapter = detailAdapter
        binding.HomeBundleGranularity.setBackgroundResource(R.drawable.bg_gpt_answer)
        val padding = BevelClosingVariables.GramsTransitFeedback(14f)
        binding.HomeBundleGranularity.setPadding(padding, padding, padding, padding)
        // The default is 14dp padding on the normal background. An interrupted answer drops the
        // padding, and server, busy, generic and network failures switch to the error background.
        when (item.UserOuncesTruncates()) {
            "fail_interrupt_error" -> {
                val noPadding = BevelClosingVariables.GramsTransitFeedback(0f)
                binding.HomeBundleGranularity.setPadding(noPadding, noPadding, noPadding, noPadding)
            }
            "fail_server_error", "fail_server_busy", "fail", "fail_network" -> {
                binding.HomeBundleGranularity.setBackgroundResource(R.drawable.bg_gpt_answer_error)
            }
        }
        // Regenerate shows only for those failure states and only while RanInvalidTerminated() is
        // non-empty.
        val needShowRegenerate = when (item.UserOuncesTruncates()) {
            "fail_interrupt_error" -> {
                item.RanInvalidTerminated().isNotEmpty()
            }
            "fail_server_error", "fail_server_busy", "fail", "fail_network" -> {
                item.RanInvalidTerminated().isNotEmpty()
            }
            else -> {
                false
            }
        }
        binding.GramsTransitFeedback.visibility = if (needShowRegenerate) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.GramsTransitFeedback.setOnClickListener {
            binding.GramsTransitFeedback.visibility = View.GONE
            // The callback gets the value before it is cleared to "", and the clear keeps a later
            // bind of this item from showing the button again.
            regenerateAnswer.invoke(item.RanInvalidTerminated())
            item.MemOpaqueMillimeters("")
        }
    }

    private fun copyAndNotify(context: Context) {
        onCopyClick.invoke()
        notifyCopied(context)
    }

    private fun notifyCopied(context: Context) {
        ArrowProcessObstruction.FormsIterateEnumeration(
            R.mipmap.gpt_icon_chat_cimpleted,
            context.getString(R.string.toast_copied)
        )
    }

    /**
     * Only TYPE_USER gets a NullFusionMongolian holder; every other type returns null here. The
     * user branch in FormsIterateEnumeration checks for this holder type before binding.
     */
    override fun HeapStaticVisibility(parent: ViewGroup, viewType: Int): HomeBundleGranularity.HomeBundleGranularity_2? {
        when (viewType) {
            TYPE_USER -> {
                val binding =
                    ItemChatUserBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_chat_user, parent, false)
                    )
                return NullFusionMongolian(binding)
            }
        }
        return null
    }

    /**
     * TYPE_WAIT has no binding, so its rows stop at the null check in FormsIterateEnumeration and
     * get no click handling.
     */
    override fun HomeBundleGranularity(itemView: View, viewType: Int): androidx.viewbinding.HomeBundleGranularity? {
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
     * TYPE_GPT, TYPE_PRESET and any unmapped type fall through to item_chat_gpt. The binding map
     * above must agree with this for GPT and preset rows.
     */
    override fun IdiomIssuingKilocalorie(viewType: Int): Int {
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
     * The type is read from items[position], not the item argument. A position past the end falls
     * back to TYPE_GPT.
     */
    override fun BringLazilyYottabytes(position: Int, item: FormsIterateEnumeration): Int {
        if (position >= items.size) return TYPE_GPT
        return when (items[position].HomeRematchMetering()) {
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

    override fun FormsIterateEnumeration(
        holder: HomeBundleGranularity.HomeBundleGranularity_2,
        position: Int,
        type: Int,
        item: FormsIterateEnumeration,
        viewType: Int
    ) {
        if (position >= items.size) return
        val context = holder.itemView.context
        val binding = holder.BringLazilyYottabytes() ?: return
        // Every row gets this click, and the model-select branch replaces it with onModelSelect.
        holder.itemView.setOnClickListener {
            onClickWhite.invoke()
        }
        when (viewType) {
            TYPE_GPT, TYPE_PRESET -> {
                binding as ItemChatGptBinding
                (binding.HomeBundleGranularity.layoutParams as ConstraintLayout.LayoutParams).SatAdaptorDocumentation =
                    TonsAdvanceJavanese.NwPlayingPlaceholder() - BevelClosingVariables.GramsTransitFeedback(48f)
                bindGptItem(binding, item, context, viewType)
            }
            TYPE_USER -> {
                if (holder is NullFusionMongolian) {
                    binding as ItemChatUserBinding
                    (binding.FormsIterateEnumeration_3.layoutParams as ConstraintLayout.LayoutParams).SatAdaptorDocumentation =
                        TonsAdvanceJavanese.NwPlayingPlaceholder() - BevelClosingVariables.GramsTransitFeedback(48f)
                    bindUserItem(binding, item, holder, context)
                    // Long-press copies the message content. Returning true consumes the event, so
                    // the row's click does not also fire.
                    binding.FormsIterateEnumeration_3.setOnLongClickListener { v ->
                        GramsTransitFeedback.BringLazilyYottabytes(
                            context,
                            item.PlaysRestoreThousands().PadNumbersIntolerance().content
                        )
                        copyAndNotify(context)
                        true
                    }
                }
            }
            TYPE_MODEL_SELECT -> {
                binding as ItemChatModelSelectBinding
                // With no model item the label falls back to GPT-3.5.
                val model = item.PlaysRestoreThousands().UpperTargetsNickname()?.content ?: "ChatGPT(GPT-3.5)"
                binding.HomeBundleGranularity.text = "Model: $model"
                holder.itemView.setOnClickListener {
                    onModelSelect.invoke()
                }
            }
            TYPE_MODEL_INFO -> {
                binding as ItemGptChatModelInfoBinding
                // Only an exact "GPT-4" gives the GPT-4 label; null or any other value shows
                // GPT-3.5.
                binding.GramsTransitFeedback.text =
                    if (item.PlaysRestoreThousands().UpperTargetsNickname()?.content == "GPT-4")
                        "Model: ChatGPT(GPT-4)"
                    else
                        "Model: ChatGPT(GPT-3.5)"
            }
            TYPE_GPT_ANSWER_SUGGEST -> {
                binding as ItemChatGptAnswerSuggestBinding
                // Cleared first so a reused row does not pile up suggestion views from earlier
                // binds.
                binding.GramsTransitFeedback.removeAllViews()
                item.PlaysRestoreThousands().forEach { chatItem ->
                    val view = LayoutInflater.from(binding.GramsTransitFeedback.context).inflate(
                        R.layout.item_gpt_answer_suggest_list,
                        binding.GramsTransitFeedback,
                        false
                    )
                    view.findViewById<TextView>(R.id.tv_gpt_suggest).text =
                        chatItem.content
                    view.setOnClickListener {
                        onGptAnswerSuggest.invoke(chatItem.content)
                    }
                    binding.GramsTransitFeedback.addView(view)
                }
                binding.HomeBundleGranularity.setOnClickListener {
                    onGptAnswerSuggestButtonClick.invoke()
                }
            }
            TYPE_GUIDE_QUESTION -> {
                binding as ItemGuideQuestionBinding
                // Both lists are built only when the view has no adapter yet. Later binds of the
                // same view leave them and their data unchanged.
                if (binding.HomeBundleGranularity.adapter == null) {
                    val titleList =
                        item.PlaysRestoreThousands().PadNumbersIntolerance().questions.map {
                            it.qaType
                        }
                    binding.HomeBundleGranularity.layoutManager =
                        LinearLayoutManager(
                            binding.HomeBundleGranularity.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    binding.HomeBundleGranularity.addItemDecoration(SpacingDecoration())
                    binding.HomeBundleGranularity.adapter =
                        SuggestTabListAdapter(titleList).also {
                            it.ArrowProcessObstruction {
                                // Tapping a tab scrolls the pager to the matching page.
                                binding.GramsTransitFeedback.scrollToPosition(it)
                            }
                        }
                }
                if (binding.GramsTransitFeedback.adapter == null) {
                    // The height fits the page with the most entries at 46dp each, e.g. 3 entries
                    // give 138dp. With no questions it is 0 and the pager collapses.
                    val questionSize =
                        item.PlaysRestoreThousands()
                            .PadNumbersIntolerance().questions.maxOfOrNull { it.qas.size } ?: 0
                    binding.GramsTransitFeedback.layoutParams =
                        (binding.GramsTransitFeedback.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = BevelClosingVariables.GramsTransitFeedback(questionSize * 46f)
                        }
                    binding.GramsTransitFeedback.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // Selecting a page highlights and scrolls to the matching tab, the reverse of
                    // the tab-to-pager link.
                    binding.GramsTransitFeedback.setPageSelectListener {
                        (binding.HomeBundleGranularity.adapter as SuggestTabListAdapter)
                            .NodesGuidedHorizontally(it)
                        binding.HomeBundleGranularity.scrollToPosition(it)
                    }
                    binding.GramsTransitFeedback.adapter = ChatSuggestPagerAdapter(
                        item.PlaysRestoreThousands()
                            .PadNumbersIntolerance().questions
                    ).also {
                        it.InsPascalSpectral {
                            onSuggestSelect.invoke(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives every tab 12dp on its right and only the first a 12dp left edge.
     */
    class SpacingDecoration : RecyclerView.BuyMasterMacedonian() {
        val spacing = BevelClosingVariables.GramsTransitFeedback(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.StoreInstantDatabases
        ) {
            // Position 0 and NO_POSITION (-1, for a view not yet bound) both get the left spacing.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.left = spacing
            }
            outRect.right = spacing
        }
    }
}
