package com.mitafen.chat.fw.ali

import android.app.Activity
import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import app.pay.ui.SslDialogClickListener

/**
 * Alipay's web pay page: shows the page at the "url" extra. A page with a certificate error is not
 * loaded; its dialog closes the screen.
 */
class H5PayActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
                AlertDialog.Builder(this@H5PayActivity)
                        .setMessage("证书校验失败，无法打开支付页面")
                        .setPositiveButton("确定", SslDialogClickListener(1, this@H5PayActivity))
                        .setCancelable(false)
                        .show()
            }
        }
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
