package com.mitafen.chat.feature.profile.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.mitafen.chat.R
import com.mitafen.chat.utils.TitlebarManager

/**
 * Shows the page at the "url" extra under a title bar with back; the bar shows the page's title.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var titleBarManager: TitlebarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        titleBarManager = TitlebarManager(findViewById(R.id.webview_titlebar))
        // The bar starts empty and takes the page's title through onReceivedTitle.
        titleBarManager.setTitleBarText("")
        titleBarManager.setBackButton(true, View.OnClickListener { finish() })

        val webView = findViewById<WebView>(R.id.page_web_view)
        // Links open inside this screen instead of an outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                // Each title the page reports replaces the one before, so later title changes show
                // as well.
                titleBarManager.setTitleBarText(title)
            }
        }
        // A missing "url" extra loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
