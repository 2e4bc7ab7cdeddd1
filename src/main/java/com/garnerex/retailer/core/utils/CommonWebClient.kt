package com.garnerex.retailer.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.web.SecurityUtil

/**
 * WebViewClient of the retailer web pages: the loading dialog shows while a page loads, trusted
 * pages open inside the WebView, and every other link goes to the system (browser, dialer, UPI).
 */
class CommonWebClient(private val context: Context, private val webView: WebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (SecurityUtil.isTrustedUrl(url)) {
            return false
        }
        WebUtils.openLinkInBrowser(context, url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (view === webView) {
            DialogUtil.showLoadingDialog(context)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        DialogUtil.dismissLoadingDialog()
    }
}
