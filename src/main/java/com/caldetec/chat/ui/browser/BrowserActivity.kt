package com.caldetec.chat.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldetec.chat.bot.R
import com.caldetec.chat.ui.ToolbarCommonActivity

/**
 * Shows a web page (privacy policy, terms of use) under the shared toolbar, with the title given.
 */
class BrowserActivity : ToolbarCommonActivity(R.layout.activity_browser) {

    override fun initViews(savedInstanceState: Bundle?) {
        setToolbarTitle(intent.getStringExtra(KEY_TITLE).orEmpty())
        val webView = findViewById<WebView>(R.id.web_view)
        // Links open inside this page rather than in another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }
}
