/*
 * Shows one web page in a full-screen WebView, taking its address from the launching intent's
 * "url" extra. onCreate inflates the layout, then init finds and configures the WebView, and only
 * then does loadWebView attach the client and load the page. mWebView must be assigned before
 * loadWebView or onBackPressed uses it. Back walks the page history first and shows
 * DialogOnBoardBack only when no history is left.
 */
package com.garnerex.retailer.feature.retonboarding.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardBack
import com.zalmevex.apblib.util.WebViewUtil
import com.zalmevex.apblib.view.WebViewClientPayment

class OnboardingWebViewActivity : APBBaseActivity() {
    private lateinit var mWebView: WebView

    private fun init() {
        mWebView = findViewById<WebView>(R.id.webView)!!
        WebViewUtil.addWebViewSettings(mWebView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String?) {
        // The client is set before loading, so it handles the first page as well.
        mWebView.webViewClient = WebViewClientPayment(this, true, "", getString(R.string.label_loading))
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // A missing extra leaves the WebView blank.
        if (url != null) {
            mWebView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            val dialogOnBoardBack = DialogOnBoardBack()
            dialogOnBoardBack.show(supportFragmentManager, "OnBoardBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.frag_webview)

        init()

        val bundle = intent.extras
        loadWebView(bundle?.getString("url"))
    }

    override fun getEventJourneyName(): FirebaseJourneyName? = null
    override fun getEventScreenName(): FirebaseScreenName? = null
}
