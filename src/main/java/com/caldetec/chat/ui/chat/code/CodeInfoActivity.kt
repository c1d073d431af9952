/*
 * Shows a block of code text in a WebView and lets the user copy it or close the screen. start
 * puts the text into the launching Intent's extras, and content reads it back lazily, using an
 * empty string when the extra is absent. initViews sets the light status bar, renders the escaped
 * text into an HTML template from assets, and wires up the copy and close buttons.
 */
package com.caldetec.chat.ui.chat.code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BarUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.util.copyToClipboard
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityCodeInfoBinding
import com.caldetec.chat.widgets.ToastMaker

class CodeInfoActivity : BaseActivity(R.layout.activity_code_info) {

    private val binding by viewBinding(ActivityCodeInfoBinding::class.java)
    private val content by lazy { intent.getStringExtra(CODE_CONTENT_KEY) ?: "" }

    companion object {
        private const val CODE_CONTENT_KEY = "code_content"

        fun start(context: Context, content: String) {
            val bundle = Bundle().apply { putString(CODE_CONTENT_KEY, content) }
            val intent = Intent(context, CodeInfoActivity::class.java).apply { putExtras(bundle) }
            context.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        setImmersionStatusBar(binding.ivClose)
        loadTemplate()
        setupFeedbackClicks()
    }

    private fun setupFeedbackClicks() {
        // One listener serves both views and branches on which view was clicked.
        listOf(binding.tvCopy, binding.ivClose).forEach { view ->
            view.setOnClickListener { v ->
                when (v) {
                    binding.tvCopy -> {
                        // Copies the raw content, not the HTML-escaped form that the WebView
                        // displays.
                        copyToClipboard(content)
                        ToastMaker.showIconToast(
                            R.mipmap.gpt_icon_chat_cimpleted,
                            v.context.getString(R.string.toast_copy_complete)
                        )
                    }
                    binding.ivClose -> finish()
                }
            }
        }
    }

    // ✅ 使用 AssetManager 直接加载模板文件
    private fun loadTemplate() {
        // Reads the whole template into memory; use closes the reader even if reading fails.
        val htmlTemplate = assets.open("code_template.html")
            .bufferedReader()
            .use { it.readText() }

        // String.format puts the escaped text into the template's format placeholder, so any
        // literal percent sign in the template must be written as %%. Escaping stops code from
        // being read as markup; for example, "a<b" becomes "a&lt;b".
        val formattedContent = htmlTemplate.format(TextUtils.htmlEncode(content))

        binding.webView.settings.apply {
            javaScriptEnabled = true
        }

        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/code_template.html",
            formattedContent,
            "text/html",
            "UTF-8",
            null
        )
    }
}
