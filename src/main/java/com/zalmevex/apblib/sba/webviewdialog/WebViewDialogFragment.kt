/*
 * Shows, inside a WebView dialog, the URL passed in the "url" argument. Whether
 * SecurityUtil.isTrustedUrl accepts that URL decides the whole setup. If it does, cookies are set,
 * the WebAppDialogInterface bridge is added, JavaScript and DOM storage are enabled, and any
 * navigation to a URL the check rejects is cancelled. If it does not, the bridge and JavaScript
 * stay off and navigation is not filtered. The dialog closes on a back press (code 1) or when the
 * page calls goBack (code 0), and both paths report an empty result.
 */
package com.zalmevex.apblib.sba.webviewdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalmevex.apblib.FragmentDialogAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.databinding.FragmentWebDialogBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.web.SecurityUtil

class WebViewDialogFragment :FragmentDialogAPBBase() , BackPressHandler, WebviewDialogListener {

    private lateinit var binding: FragmentWebDialogBinding

    /**
     * Receives close notifications; while it is null, closing still dismisses the dialog but
     * reports nothing.
     */
    private var scanBarcodeListener: WebViewDialogListener? = null

    interface WebViewDialogListener {
        /**
         * This class always passes "" as barcodeResult; code 1 means a back press and code 0 means
         * the page asked to close.
         */
        fun onResult(barcodeResult: String, code: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentWebDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init(){
        binding.toolBarAm.root.visibility = View.GONE
        activity?.actionBar?.hide()
        var url = arguments?.getString("url")
        // Computed once from the initial URL; the WebViewClient below uses it for every later
        // navigation.
        val bridgeEnabled = SecurityUtil.isTrustedUrl(url)
        binding.reactWebView?.webViewClient = object : WebViewClient() {
            // Returning true cancels the load. If the initial URL was accepted, a link to a
            // rejected URL is blocked; if the initial URL was rejected, nothing is blocked.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return isBlockedNavigation(bridgeEnabled, request?.url?.toString())
            }

            // Older-platform overload with the same rule, so both callback paths filter alike.
            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, target: String?): Boolean {
                return isBlockedNavigation(bridgeEnabled, target)
            }
        }
        // reactWebView is nullable in the binding; the !! assumes the layout always provides it.
        val webSettings: WebSettings = binding.reactWebView!!.settings

        if (SecurityUtil.isTrustedUrl(url)) {
            WebView.setWebContentsDebuggingEnabled(false)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.reactWebView, true)
            // Cookies are set before loadUrl runs at the end, so the first request to the URL
            // already carries them.
            cookieManager.setCookie(url, "access-token=" + APBSharedPrefrenceUtil.getToken())
            cookieManager.setCookie(url, "channel=RAPP")
        } else {
            WebView.setWebContentsDebuggingEnabled(false)
        }

        // With no activity attached, neither branch runs, and the WebView keeps its default
        // settings.
        activity?.let {
            if (SecurityUtil.isTrustedUrl(url)) {
                // Passing this fragment as the listener routes the page's goBack and
                // closeCurrentSession calls to goBack below.
                binding.reactWebView?.addJavascriptInterface(
                    WebAppDialogInterface(it, this),
                    "APBL_Retailer_React"
                )
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.allowFileAccess = true
                webSettings.allowFileAccessFromFileURLs = true
            } else {
                // Removes any bridge registered under that name, so a page whose URL the check
                // rejects cannot reach it.
                binding.reactWebView?.removeJavascriptInterface("APBL_Retailer_React")
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }
        }

        // A missing URL leaves the WebView blank.
        if (url != null) {
            binding.reactWebView?.loadUrl(url)
        }
    }


    private fun isBlockedNavigation(bridgeEnabled: Boolean, target: String?): Boolean {
        return bridgeEnabled && !SecurityUtil.isTrustedUrl(target)
    }

    fun setListener(scanBarcodeListener: WebViewDialogListener?) {
        this.scanBarcodeListener = scanBarcodeListener
    }

    override fun onBackPress(): Boolean {
        dismiss()
        scanBarcodeListener?.onResult("", 1)
        // Returns true, unlike ScanBarcodeFragment, which returns false.
        return true
    }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.SCAN_QR_CODE

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.SCAN_CARD

    /** WebviewDialogListener Interface Implementation */
    override fun goBack() {
        // The bridge calls this off the main thread, so dismissing and notifying are posted to the
        // UI thread; if no activity is attached, nothing happens.
        activity?.runOnUiThread {
            dismiss()
            scanBarcodeListener?.onResult("", 0)
        }
    }

}
