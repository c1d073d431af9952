/*
 * Renders the parts of one chat message as a list of rows, each ChatItem becoming a text, image,
 * code, suggestion, error or upgrade-tip row chosen by its type string. The view type from
 * itemViewType picks both the layout in layoutFor and the binding class in createBinding, and
 * bindTypedItem casts holder.binding back to that class before filling it. User actions are passed
 * out through the callback fields, which the owner assigns. The upgrade-tip row keeps its progress
 * in msgInfo.state, so a rebind can tell whether to restart the tip or show it finished.
 */
package com.caldetec.chat.ui.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.caldetec.chat.base.common.BaseAdapter
import com.caldetec.chat.base.common.TypedAdapter
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.databinding.ItemChatCodeBinding
import com.caldetec.chat.databinding.ItemChatGptInterruptErrorBinding
import com.caldetec.chat.databinding.ItemChatGptInterruptErrorTipBinding
import com.caldetec.chat.databinding.ItemChatImgBinding
import com.caldetec.chat.databinding.ItemChatTextBinding
import com.caldetec.chat.databinding.ItemGptChatSuggestBinding
import com.caldetec.chat.databinding.ItemGptUpgradeTipBinding
import com.caldetec.chat.help.UrlHelper
import com.caldetec.chat.ui.browser.BrowserActivity

class ChatItemDetailAdapter(data: MutableList<ChatItem>, val msgInfo: ChatMessageInfo) :
    TypedAdapter<ChatItem>(data) {
    /**
     * Refers to the same list object passed in as data, so replaceItems edits the caller's list in
     * place rather than swapping the reference.
     */
    var items: MutableList<ChatItem> = data
    var onImageClick: (imgUrl: String) -> Unit = {}
    var onCodeClick: (codeContent: String) -> Unit = {}
    var onSuggestClick: () -> Unit = {}
    var onTextCopyListener: (content: String) -> Unit = {}
    var upgradeVipListener:()->Unit = {}
    /**
     * Gets the content of every text row appended each time that row is bound, so rebinding the
     * same row appends its text again.
     */
    var textBuilder = StringBuilder()
    var pendingText: String? = ""
    var pendingAlt: String? = ""

    /**
     * Reads the type from items[position] rather than the item parameter; any unknown or missing
     * type falls back to text, so "img" gives -21 and "audio" gives -20.
     */
    override fun itemViewType(position: Int, item: ChatItem): Int {
        return when (items[position].type) {
            "img" -> VIEW_TYPE_IMG
            "code" -> VIEW_TYPE_CODE
            "suggest" -> VIEW_TYPE_SUGGEST
            "interrupt_error" -> VIEW_TYPE_INTERRUPT_ERROR
            "vip_tip" -> VIEW_TYPE_VIP_TIP
            "interrupt_error_tip" -> VIEW_TYPE_INTERRUPT_ERROR_TIP
            else -> VIEW_TYPE_TEXT
        }
    }

    override fun layoutFor(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_INTERRUPT_ERROR_TIP -> R.layout.item_chat_gpt_interrupt_error_tip
            VIEW_TYPE_VIP_TIP -> R.layout.item_gpt_upgrade_tip
            VIEW_TYPE_INTERRUPT_ERROR -> R.layout.item_chat_gpt_interrupt_error
            VIEW_TYPE_SUGGEST -> R.layout.item_gpt_chat_suggest
            VIEW_TYPE_CODE -> R.layout.item_chat_code
            VIEW_TYPE_IMG -> R.layout.item_chat_img
            else -> R.layout.item_chat_text
        }
    }

    /**
     * data must be a different list from items, because clear() runs first and would empty a
     * shared list before addAll copies from it.
     */
    fun replaceItems(data: List<ChatItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindTypedItem(
        holder: BaseAdapter.ViewHolder,
        position: Int,
        positionInGroup: Int,
        item: ChatItem,
        viewType: Int
    ) {
        val context = holder.itemView.context
        when (viewType) {
            VIEW_TYPE_INTERRUPT_ERROR_TIP -> {
                // Only this branch checks the binding type first; the other branches cast directly
                // and throw ClassCastException if the binding does not match.
                if (holder.binding is ItemChatGptInterruptErrorTipBinding) {
                    val binding = holder.binding as ItemChatGptInterruptErrorTipBinding
                    binding.root.text = item.content
                }
            }

            VIEW_TYPE_VIP_TIP -> {
                val binding = holder.binding as ItemGptUpgradeTipBinding
                // An empty or "running" state starts the tip text and hides the button. A "stop"
                // state shows the full text with the button visible. Any other state leaves the
                // view as it was.
                if (msgInfo.state.isNullOrEmpty() || msgInfo.state == "running"){
                    msgInfo.state="running"
                    binding.tvUpgradeTip.startWithText(item.content)
                    binding.gptSuggestButton.visibility = View.GONE
                }else{
                    if (msgInfo.state == "stop"){
                        msgInfo.state = "stop"
                        binding.tvUpgradeTip.stopTask("")
                        binding.tvUpgradeTip.setText(item.content)
                        binding.gptSuggestButton.visibility = View.VISIBLE
                    }
                }
                // Marking the state "stop" on completion makes a later rebind show the finished
                // text instead of starting again; upgradeVipListener is also called here, not only
                // on the button click.
                binding.tvUpgradeTip.setCompleteListener {
                    msgInfo.state = "stop"
                    upgradeVipListener()
                    binding.gptSuggestButton.visibility = View.VISIBLE
                }
                binding.gptSuggestButton.setOnClickListener { upgradeVipListener() }
            }

            VIEW_TYPE_INTERRUPT_ERROR -> {
                val binding = holder.binding as ItemChatGptInterruptErrorBinding
                binding.tvTip.setText(item.content)
            }

            VIEW_TYPE_SUGGEST -> {
                val binding = holder.binding as ItemGptChatSuggestBinding
                binding.suggestButton.setOnClickListener {
                    onSuggestClick()
                }
            }

            VIEW_TYPE_CODE -> {
                val binding = holder.binding as ItemChatCodeBinding
                // The template is read from assets on every bind of a code row.
                val inputStream = context.assets.open("code_template.html")
                val htmlContent = inputStream.bufferedReader().use { it.readText() }
                // String.format fills the template's format placeholders with the HTML-escaped
                // code, so any literal percent sign in the template must be written as %% or
                // format throws.
                val htmlContentWithCode = String.format(htmlContent, TextUtils.htmlEncode(item.content))
                binding.webView.settings.javaScriptEnabled = true
                // The asset base URL lets relative links and scripts in the template resolve
                // against the assets folder.
                binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/code_template.html",
                    htmlContentWithCode,
                    "text/html",
                    "UTF-8",
                    null
                )
                binding.ivMoreCode.setOnClickListener {
                    onCodeClick(item.content)
                }
                binding.webView.setRoundOutline(SizeUtils.dp2px(6f))
            }

            VIEW_TYPE_IMG -> {
                // Only the first row has no top gap; every later image row gets 8dp of top
                // padding.
                if (position != 0) {
                    holder.itemView.setPadding(0, SizeUtils.dp2px(8f), 0, 0)
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0)
                }
                val binding = holder.binding as ItemChatImgBinding
                // Example: on a 1080 px wide screen at density 3, 1080 × 0.73 = 788.4, minus 2 ×
                // 48 px gives a maximum width of 692.4 px.
                val maxWidth = ScreenUtils.getScreenWidth() * 0.73 - SizeUtils.dp2px(16f) * 2
                (binding.ivImg.tag as? Target<*>)?.let { Glide.with(context).clear(it) }
                Glide.with(context)
                    .asBitmap()
                    .load(item.content)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.lottieLoading.visibility = View.GONE
                            // Returning false lets Glide go on to hand the bitmap to the
                            // CustomTarget below.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.lottieLoading.visibility = View.GONE
                            binding.ivImg.setImageResource(R.mipmap.gpt_img_load_fail)
                            // Returning true tells Glide the failure is handled here, so the
                            // fallback image set above is left in place.
                            return true
                        }
                    })
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Narrow images keep their width and wider ones shrink to the maximum,
                            // with the height scaled to the same ratio in integer math: 1200 × 900
                            // becomes 692 × (900 × 692 / 1200) = 692 × 519.
                            val resourceW =
                                if (resource.width < maxWidth) resource.width else maxWidth.toInt()
                            binding.ivImg.setImageBitmap(
                                Bitmap.createScaledBitmap(
                                    resource,
                                    resourceW,
                                    resource.height * resourceW / resource.width,
                                    true
                                )
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }).also { binding.ivImg.tag = it }

                // Passes the image URL itself, since an image item's content is what was loaded.
                binding.root.setOnClickListener { onImageClick(item.content) }
            }

            VIEW_TYPE_TEXT -> {
                val binding = holder.binding as ItemChatTextBinding
                textBuilder.append(item.content)
                // Without LinkMovementMethod the clickable spans returned by parseUrls would not
                // react to taps.
                binding.root.movementMethod = LinkMovementMethod.getInstance()
                binding.root.text = UrlHelper.parseUrls(item.content) { url ->
                    BrowserActivity.start(context, url, "")
                }
                // Returning true consumes the long press, so no further long-click handling runs
                // after the copy callback.
                binding.root.setOnLongClickListener {
                    onTextCopyListener(item.content)
                    true
                }
            }
        }
    }

    /**
     * Returns null for any view type outside the seven constants, which itemViewType never
     * produces.
     */
    override fun createBinding(itemView: View, viewType: Int): ViewBinding? {
        return when (viewType) {
            VIEW_TYPE_TEXT -> ItemChatTextBinding.bind(itemView)
            VIEW_TYPE_IMG -> ItemChatImgBinding.bind(itemView)
            VIEW_TYPE_CODE -> ItemChatCodeBinding.bind(itemView)
            VIEW_TYPE_SUGGEST -> ItemGptChatSuggestBinding.bind(itemView)
            VIEW_TYPE_INTERRUPT_ERROR -> ItemChatGptInterruptErrorBinding.bind(itemView)
            VIEW_TYPE_VIP_TIP -> ItemGptUpgradeTipBinding.bind(itemView)
            VIEW_TYPE_INTERRUPT_ERROR_TIP -> ItemChatGptInterruptErrorTipBinding.bind(itemView)
            else -> null
        }
    }

    companion object {
        /**
         * The seven values must stay distinct, since each one selects a layout, a binding and a
         * bind branch.
         */
        private const val VIEW_TYPE_TEXT = -20
        private const val VIEW_TYPE_IMG = -21
        private const val VIEW_TYPE_CODE = -22
        private const val VIEW_TYPE_SUGGEST = -23
        private const val VIEW_TYPE_INTERRUPT_ERROR = -24
        private const val VIEW_TYPE_VIP_TIP = -25
        private const val VIEW_TYPE_INTERRUPT_ERROR_TIP = -26
    }
}
