/*
 * Hosts a WebView that loads a recharge URL taken from the fragment arguments and lets that page
 * call back into the app through a JavaScript bridge. onCreateView reads the URL, then
 * onViewCreated runs init, which wipes WebView state. It turns on JavaScript, DOM storage,
 * geolocation and the bridge only when SecurityUtil accepts the URL, and then loads the page. One
 * bridge object lives as long as the fragment, and setJsInterface registers this fragment as its
 * receiver for every callback type. onDestroy replaces the WebView clients once the fragment goes
 * away.
 */
package com.zalmevex.apblib.recharge.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.recharge.task.RechargeWebViewInterface
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.CommonUtils

import java.lang.ref.WeakReference

class FragmentRechargeWebView : Fragment(), CommonWebviewListener, RechargeWebViewInterface.MAtmOpenBrowserUrlCallback,
    RechargeWebViewInterface.MAtmCloseCurrentSession, RechargeWebViewInterface.MAtmLocationCheckCallback,
    RechargeWebViewInterface.MAtmPrintReceiptCallback, RechargeWebViewInterface.MAtmFetchBalanceCallback,
    RechargeWebViewInterface.MAtmInvalidTokenCallback {
    private lateinit var rechargeWebView: WebView
    private lateinit var redirectionUrl: String
    private lateinit var webUrl: String
    private var TAG: String = FragmentRechargeWebView::class.java.name
    var progressBar: ProgressBar? = null
    /**
     * A single bridge instance, exposed to the page as "APBL_Retailer_React"; its callbacks reach
     * this fragment only after setJsInterface has wired them.
     */
    private val webViewInterface = RechargeWebViewInterface()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view =
            layoutInflater.inflate(R.layout.fragment_utility_common_webview, group, false)
        // The URL must arrive in the arguments before the view is created, because init reads
        // webUrl. A missing key gives a null string, which toString turns into the literal text
        // "null".
        if (arguments != null) {
            redirectionUrl = requireArguments().getString("REDIRECTURL").toString()
            webUrl = redirectionUrl
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before progressBar is looked up, so progressBar is still null while the first
        // load starts.
        init()
        progressBar = view.findViewById(R.id.progressbar)
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun init() {
        // The view exists at this point because init is only called from onViewCreated.
        rechargeWebView = view?.findViewById<View>(R.id.commonWebView) as WebView
        val settings = rechargeWebView.settings
        // History, form data and cache (disk files too, because of true) are cleared, so every
        // opening starts without data left from earlier sessions.
        rechargeWebView.clearHistory()
        rechargeWebView.clearFormData()
        rechargeWebView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        if (0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        if (activity != null) {
            // A trusted URL gets JavaScript, storage, geolocation and the native bridge. Any other
            // URL gets the bridge removed and scripting and storage turned off, so that page
            // cannot reach the callbacks.
            if (SecurityUtil.isTrustedUrl(webUrl)) {
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setGeolocationEnabled(true)
                rechargeWebView.addJavascriptInterface(webViewInterface, "APBL_Retailer_React")
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Any non-empty argument, such as "enable", takes the registering branch in
                // setJsInterface.
                setJsInterface("enable")
            } else {
                rechargeWebView.removeJavascriptInterface("APBL_Retailer_React")
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }
        }
        if (arguments != null) {
            loadWebView(webUrl)
        }
    }

    private fun loadWebView(weburl: String) {
        val webViewClient = WebViewClientPayment(activity, true, "", "Loading ....")
        rechargeWebView.webViewClient = webViewClient
        rechargeWebView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // Location is granted only to origins SecurityUtil trusts. The false retain flag
                // means the answer is not remembered, so the page is asked again on each request.
                callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
            }
        }
        rechargeWebView.loadUrl(weburl)
    }

    private fun setJsInterface(isJsInterfaceEnable: String) {
        // enableJS is true only for an empty argument, and in that case the bridge is removed
        // instead of wired.
        val enableJS = StringUtils.isEmpty(isJsInterfaceEnable)
        if (!enableJS) {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)
            webViewInterface.setCommonWebViewCallback(this)
            rechargeWebView.addJavascriptInterface(webViewInterface, "APBL_Retailer_React")
        } else {
            rechargeWebView.removeJavascriptInterface("APBL_Retailer_React")
        }
    }

    override fun updateToken(token: String?) {
        LogUtils.debugLog(TAG, "update token")
        // Null or empty tokens are ignored, so the token already stored stays in place.
        if (!token.isNullOrEmpty()) {
            APBSharedPrefrenceUtil.putToken(token)
        }
    }

    override fun printReceipt(receiptData: String?) {

    }

    override fun printReceiptUsingThermalPrinter(receiptData: String?) {

    }
    override fun fetchBalance(printerWidth: String?) {}

    override fun openExternalBrowser(redirectUrl: String?) {}
    override fun openBrowserUrl(url: String?) {}

    override fun onCloseCurrentSession() {
        // This finishes the whole host activity, not just this fragment.
        if (activity != null) {
            (activity as? Activity)?.finish()
        }
    }

    override fun fetchCircle(): String {
        return ""
    }


    override fun checkIsSimBindingRequire(): Boolean {
        // SIM binding is checked against the application context. When binding is required, the
        // user is logged out with the SIM binding error message, and true is returned to the page.
        val isBinding =
            SimBindingUtils.isSimBindingRequired(WeakReference<Context>(APBLibApp.context))
        if (isBinding) {
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
        }
        return isBinding
    }

    override fun locationCheckCall(locationType: String?): String {
        // Returns the four-letter text "null", not a null reference.
        return "null"
    }
    override fun invalidToken() {

    }


    override fun reloadPage() {

    }

    override fun openCamera() {

    }

    override fun openFileFolder() {

    }

    override fun scanBarcodes() {

    }

    override fun barcodescanning() {

    }

    override fun fetchProfile() {

    }

    override fun setCameraCallTypeData(callTypeData: String?) {

    }

    override fun setCallTypeData(geoLocation: String?, mobileNumber: String?) {

    }

    override fun deleteImage(gallaryUris: String?) {

    }
    override fun goBack() {

    }

    override fun downloadPDF(pdfData: String?) {

    }

    override fun printPDF(file: String?) {

    }

    override fun downloadFile(base64: String) {

    }


    override fun scanFaceBiometric(cookie: String?, serialNo: String?) {

    }

    override fun upgradeFaceAuthApp() {

    }

    override fun scanBiometric(biometricType: String?) {
    }


    override fun onDestroy() {
        // The guard is needed because onDestroy can run without onViewCreated ever having set the
        // WebView.
        if (::rechargeWebView.isInitialized) {
            rechargeWebView.apply {
                stopLoading()
                // Loading is stopped first. Then plain clients replace the fragment-bound ones, so
                // the WebView no longer points back at this fragment or its activity after
                // destruction.
                webViewClient = WebViewClient()  // Release WebViewClient
                webChromeClient = null  // Release WebChromeClient
                setOnKeyListener(null)
            }
        }


        super.onDestroy()

    }
}
