/*
 * Shows a conversation's messages in a RecyclerView, picking one layout per message type. Each
 * row's taps go to callbacks that the owning screen installs through the setters. getItemViewType
 * maps the type string to a view type, onCreateViewHolder inflates the matching layout into a
 * plain holder, and onBindViewHolder fills that holder on every bind by looking its views up
 * again. The adapter only reads the shared list, so whoever changes the list must notify the
 * adapter. Photo and video rows load their preview with Glide and report each finished load
 * through the image-loaded callback.
 */
package com.caldetec.chat.page

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ItemChatNewConversationBinding
import com.caldetec.chat.databinding.ItemChatRetryResponseBinding
import com.caldetec.chat.databinding.ItemChatServerPhotoBinding
import com.caldetec.chat.databinding.ItemChatServerVideoBinding
import com.caldetec.chat.databinding.ItemChatWaitBinding
import com.caldetec.chat.viewmodel.Message

/**
 * The messages of a role conversation, by type: user, server/preset answers, the wait row,
 * photos and videos (locked ones show the VIP tip; the activity decides what a tap opens), the
 * new-conversation divider and the retry row. The list is the view model's own list.
 * [isSpecial] (the two fixed assistant roles) hides editing and regenerating of answers.
 */
class ConversationChatAdapter(
    private val messages: MutableList<Message>,
    private val isSpecial: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback starts as a no-op, so rows work even if the screen sets none of them. Each
     * setter replaces the earlier callback rather than adding a second one.
     */
    private var onRetry: (Message) -> Unit = {}
    private var onEditQuestion: (Message) -> Unit = {}
    private var onRegenerate: (Message) -> Unit = {}
    private var onEditAnswer: (Message) -> Unit = {}
    private var onCopy: (Message) -> Unit = {}
    private var onPhotoClick: (Message) -> Unit = {}
    private var onGuide: () -> Unit = {}
    private var onVideoClick: (Message) -> Unit = {}
    private var onImageLoaded: () -> Unit = {}
    private var onDeleteResend: (Message) -> Unit = {}

    fun setOnRetryListener(l: (Message) -> Unit) { onRetry = l }
    fun setOnEditQuestionListener(l: (Message) -> Unit) { onEditQuestion = l }
    fun setOnRegenerateListener(l: (Message) -> Unit) { onRegenerate = l }
    fun setOnEditAnswerListener(l: (Message) -> Unit) { onEditAnswer = l }
    fun setOnCopyListener(l: (Message) -> Unit) { onCopy = l }
    fun setOnPhotoClickListener(l: (Message) -> Unit) { onPhotoClick = l }
    fun setOnGuideListener(l: () -> Unit) { onGuide = l }
    fun setOnVideoClickListener(l: (Message) -> Unit) { onVideoClick = l }
    fun setOnImageLoadedListener(l: () -> Unit) { onImageLoaded = l }
    fun setOnDeleteResendListener(l: (Message) -> Unit) { onDeleteResend = l }

    /**
     * A bare holder that keeps no view references, because views are found anew on each bind.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = messages.size

    /**
     * Any type not listed here, such as "server", falls to TYPE_SERVER. For example, "wait" maps
     * to 3, and an unknown "abc" maps to 2.
     */
    override fun getItemViewType(position: Int): Int = when (messages[position].type) {
        "user" -> TYPE_USER
        "wait" -> TYPE_WAIT
        "photo" -> TYPE_PHOTO
        "video" -> TYPE_VIDEO
        "new_conversation" -> TYPE_NEW_CONVERSATION
        "retry_response" -> TYPE_RETRY
        else -> TYPE_SERVER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // User and server rows are inflated directly and read through findViewById. The other rows
        // go through their generated bindings.
        val view = when (viewType) {
            TYPE_USER -> inflater.inflate(R.layout.item_role_message_user, parent, false)
            TYPE_WAIT -> ItemChatWaitBinding.inflate(inflater, parent, false).root
            TYPE_PHOTO -> ItemChatServerPhotoBinding.inflate(inflater, parent, false).root
            TYPE_VIDEO -> ItemChatServerVideoBinding.inflate(inflater, parent, false).root
            TYPE_NEW_CONVERSATION -> ItemChatNewConversationBinding.inflate(inflater, parent, false).root
            TYPE_RETRY -> ItemChatRetryResponseBinding.inflate(inflater, parent, false).root
            else -> inflater.inflate(R.layout.item_role_message_server, parent, false)
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        val view = holder.itemView
        // Rows show only the first item's content. A message with no items shows empty text.
        val text = message.items.firstOrNull()?.content.orEmpty()
        when (getItemViewType(position)) {
            TYPE_USER -> {
                view.findViewById<TextView>(R.id.tv_content).apply {
                    this.text = text
                    // Returning true from the long click consumes it, so a long press copies
                    // without also opening the editor.
                    setOnClickListener { onEditQuestion(message) }
                    setOnLongClickListener { onCopy(message); true }
                }
                view.findViewById<View>(R.id.tv_resend).apply {
                    // The resend control appears only for a user message whose status is exactly
                    // "fail".
                    visibility = if (message.status == "fail") View.VISIBLE else View.GONE
                    setOnClickListener { onDeleteResend(message) }
                }
            }
            // The text is set only if the wait layout has a tv_content view; otherwise the row is
            // left as inflated.
            TYPE_WAIT -> view.findViewById<TextView>(R.id.tv_content)?.text = "…"
            // bind runs on every bind of the row, looking the views up again, and throws if the
            // layout lacks one of them.
            TYPE_PHOTO -> bindPhoto(ItemChatServerPhotoBinding.bind(view), message)
            TYPE_VIDEO -> bindVideo(ItemChatServerVideoBinding.bind(view), message)
            TYPE_NEW_CONVERSATION ->
                ItemChatNewConversationBinding.bind(view).tvContextCleaned.setText(R.string.role_new_conversation)
            // On the retry row, retry and edit both hand over the message the row stands for.
            TYPE_RETRY -> ItemChatRetryResponseBinding.bind(view).apply {
                retryButton.setOnClickListener { onRetry(message) }
                editButton.setOnClickListener { onEditQuestion(message) }
            }
            else -> {
                // For example, a failed answer hides edit, regenerate and copy and shows only
                // retry. A successful answer shows copy, and shows edit as well unless isSpecial.
                val failed = message.status == "fail"
                view.findViewById<TextView>(R.id.tv_content).apply {
                    this.text = text
                    setOnLongClickListener { onCopy(message); true }
                }
                view.findViewById<View>(R.id.edit_button).apply {
                    visibility = if (isSpecial || failed) View.GONE else View.VISIBLE
                    setOnClickListener { onEditAnswer(message) }
                }
                view.findViewById<View>(R.id.regenerate_button).apply {
                    // Only the newest answer can be regenerated.
                    visibility = if (isSpecial || failed || position != messages.lastIndex) View.GONE else View.VISIBLE
                    setOnClickListener { onRegenerate(message) }
                }
                view.findViewById<View>(R.id.copy_button).apply {
                    visibility = if (failed) View.GONE else View.VISIBLE
                    setOnClickListener { onCopy(message) }
                }
                view.findViewById<View>(R.id.retry_button).apply {
                    visibility = if (failed) View.VISIBLE else View.GONE
                    setOnClickListener { onRetry(message) }
                }
                // Fires each time the newest successful "server" message is bound, so it can run
                // more than once for the same message. A message of any other type that reaches
                // this branch never triggers it.
                if (position == messages.lastIndex && message.type == "server" && message.status == "success") {
                    onGuide()
                }
            }
        }
    }

    private fun bindPhoto(binding: ItemChatServerPhotoBinding, message: Message) {
        // Any status other than "success" counts as locked; "fail", for example, shows the tip.
        // The tap callback fires whether or not the row is locked.
        val locked = message.status != "success"
        binding.tvTip.visibility = if (locked) View.VISIBLE else View.GONE
        binding.tvTip.setText(R.string.role_vip_photo_tip)
        loadPreview(binding.ivPhoto, message)
        binding.root.setOnClickListener { onPhotoClick(message) }
    }

    private fun bindVideo(binding: ItemChatServerVideoBinding, message: Message) {
        // Follows the same lock rule as photos: only status "success" hides the VIP tip.
        val locked = message.status != "success"
        binding.tvTip.visibility = if (locked) View.VISIBLE else View.GONE
        binding.tvTip.setText(R.string.role_vip_video_tip)
        loadPreview(binding.ivPhoto, message)
        binding.root.setOnClickListener { onVideoClick(message) }
    }

    private fun loadPreview(target: android.widget.ImageView, message: Message) {
        val url = message.items.firstOrNull()?.content.orEmpty()
        // The preview URL is the first item's content, or an empty string when the message has no
        // items.
        Glide.with(target).load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves the failure to Glide's own handling, and the image-loaded
                // callback is not called.
                override fun onLoadFailed(e: GlideException?, model: Any?, t: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable, model: Any, t: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide set the drawable into the target after the
                    // callback has run.
                    onImageLoaded()
                    return false
                }
            })
            .into(target)
    }

    companion object {
        /**
         * These values only tell row kinds apart so RecyclerView reuses holders of the same kind,
         * so each must stay distinct.
         */
        private const val TYPE_USER = 1
        private const val TYPE_SERVER = 2
        private const val TYPE_WAIT = 3
        private const val TYPE_PHOTO = 4
        private const val TYPE_VIDEO = 5
        private const val TYPE_NEW_CONVERSATION = 6
        private const val TYPE_RETRY = 7
    }
}
