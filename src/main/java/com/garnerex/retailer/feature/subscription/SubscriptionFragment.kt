/*
 * Shows a subscription plan summary page in a WebView and acts as the listener that the page's
 * JavaScript bridge calls back into. onViewCreated wraps this fragment in a WebAppInterface, then
 * init picks a URL, loads it, and attaches the bridge only when that URL passes
 * SecurityUtil.isTrustedUrl. The URL is taken from the fragment arguments when they hold a
 * subscription id, or otherwise from the stored "url" preference. The URL field is shared state
 * that swipe-to-refresh and reloadPage both reload. Of the bridge callbacks, only token storage,
 * circle lookup, SIM binding check, reload and back do work; the rest are empty.
 */
package com.garnerex.retailer.feature.subscription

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

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.zalmevex.apblib.webview.SBAOnboardListener
import com.zalmevex.apblib.webview.WebAppInterface
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.core.utils.CommonWebClient
import com.facebook.react.bridge.UiThreadUtil

import java.lang.ref.WeakReference

/**
 * Implements CommonWebviewListener so that the WebAppInterface built around it can route page
 * calls to these overrides.
 */
class SubscriptionFragment() : FragmentAPBBase(), CommonWebviewListener {

    private var TAG: String = SubscriptionFragment::class.java.name
    private lateinit var binding: FragmentCommonWebviewBinding
    /**
     * Assigned at the start of init and read by refresh and reloadPage; reading it before init has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var URL : String

    /**
     * Set only when the hosting activity implements SBAOnboardListener, and cleared again on
     * detach.
     */
    private var listener: SBAOnboardListener? = null
    private lateinit var webViewInterface: WebAppInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SBAOnboardListener) {
            listener = activity as SBAOnboardListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWebviewTitle.text = "Prime Subscription Plans"
        APBSharedPrefrenceUtil.getString("circle", "")
        // Must be created before init, because init registers this object with the WebView as the
        // JavaScript bridge.
        webViewInterface = WebAppInterface(requireContext(),this)
        init()
        trackDeepLinkEvent("SUBS",FirebaseEventType.DEEPLINK_Subscription.toString())
    }

    private fun init(){
        @Suppress("DEPRECATION")
        activity?.actionBar?.hide()

        val webSettings: WebSettings = binding.subsWebview.settings
        binding.subsWebview.clearHistory()
        binding.subsWebview.clearFormData()
        binding.subsWebview.clearCache(true)
        CacheUtil.clearCache(activity,0)

        //disable webview debugging in debuggable builds
        if (0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
            WebView.setWebContentsDebuggingEnabled(false)

        URL = APBSharedPrefrenceUtil.getString("url", "")

        // With keySubscriptionId "42" and keyIsUpgrade true, this loads base +
        // "upgradeplan/summary?id=42". If keyIsUpgrade is missing, getBoolean gives false and the
        // plan/summary path is used instead.
        if(arguments != null && requireArguments().containsKey("keySubscriptionId")){
            val subscriptionId = arguments?.getString("keySubscriptionId")
            val isUpgrade = arguments?.getBoolean("keyIsUpgrade")
            val url = if(isUpgrade == true)
                "${APBLibApp.getSubscriptionBaseUrl()}upgradeplan/summary?id=$subscriptionId"
            else
                "${APBLibApp.getSubscriptionBaseUrl()}plan/summary?id=$subscriptionId"

            URL = url
            loadWebView(url)
        } else{
            // When there are no arguments and no stored url, no page is loaded.
            if (URL.isNotEmpty()) {
                loadWebView(URL)
            }
        }

        if (activity != null) {
            // The JavaScript bridge, DOM storage and geolocation are switched on only when the
            // loaded URL passes the trust check; otherwise the bridge is removed and JavaScript is
            // turned off.
            if (SecurityUtil.isTrustedUrl(URL)) {
                webSettings.domStorageEnabled = true
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webSettings.setGeolocationEnabled(true)
                // This bridge name must match the names passed to removeJavascriptInterface in the
                // else branch and in onDestroy, or the bridge stays attached.
                binding.subsWebview.addJavascriptInterface(webViewInterface, "APBL_Retailer_React")
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.javaScriptCanOpenWindowsAutomatically = true

            } else {
                binding.subsWebview.removeJavascriptInterface("APBL_Retailer_React")
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh reloads the page that was loaded. The spinner
            // is stopped at once rather than when the page finishes.
            loadWebView(URL)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun loadWebView(url: String){
        // Each load installs a fresh client pair. The chrome client grants geolocation only to
        // origins that pass the trust check, and the false third argument means the grant is not
        // remembered.
        val webViewClient = CommonWebClient(requireContext(), binding.subsWebview)
        binding.subsWebview.webViewClient = webViewClient
        binding.subsWebview.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
            }
        }
        binding.subsWebview.loadUrl(url)
    }

    override fun updateToken(accessToken: String?) {
        LogUtils.debugLog(TAG, "update token :: $accessToken")

        // A null or empty token is ignored, so the token already stored is kept.
        if(accessToken != null && accessToken.isNotEmpty()){
            APBSharedPrefrenceUtil.putToken(accessToken)
        }
    }

    override fun downloadPDF(url: String?) {

    }

    override fun fetchProfile() {
    }

    override fun downloadFile(base64String: String) {
    }

    override fun reloadPage() {
        // Posted to the UI thread because WebView methods must run there, while bridge callbacks
        // may arrive on another thread.
        UiThreadUtil.runOnUiThread {
            binding.subsWebview.loadUrl(URL)
        }
    }
    override fun checkIsSimBindingRequire(): Boolean {
        // When SIM binding is required, the user is logged out with the SIM binding error message.
        // The same flag is then returned to the caller.
        val isSimBindingRequired =
            SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        if (isSimBindingRequired) {
            val simBindingErrorMessage = ResponseError.SIM_BINDING_ERROR.message
            CommonUtils.logoutUser(true, simBindingErrorMessage)
        }
        return isSimBindingRequired
    }

    override fun barcodescanning() {

    }

    override fun openExternalBrowser(url: String?) {

    }

    override fun openCamera() {

    }

    override fun scanBiometric(msg: String?) {

    }

    override fun scanFaceBiometric(username: String?, shopName: String?) {

    }

    override fun upgradeFaceAuthApp() {

    }

    /**
     * Returns the stored circle, or "" when none has been saved.
     */
    override fun fetchCircle(): String {
        return  APBSharedPrefrenceUtil.getString("circle", "")
    }

    override fun openFileFolder() {
    }

    override fun scanBarcodes() {

    }

    override fun printReceiptUsingThermalPrinter(htmlString: String?) {

    }

    /**
     * Logs the event name formed from BACK_PRESS.name and _BTN, then finishes the whole activity
     * rather than popping only this fragment.
     */
    override fun goBack() {
        if (activity != null) {
            eventClick("${FirebaseEventType.BACK_PRESS.name}${FirebaseEventType._BTN}")
            activity?.finish()
        }
    }

    /**
     * Supplies the analytics screen name used by the base class. No journey name is reported.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SUBSCRIPTION
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun setCameraCallTypeData(callType: String?) {

    }

    override fun setCallTypeData(callType: String?, transactionId: String?) {

    }

    override fun printPDF(pdfHtml: String?) {

    }

    override fun deleteImage(path: String?) {
    }

    /**
     * Stops loading, swaps in a plain client, clears the chrome and key listeners and removes the
     * bridge. After this, page script can no longer reach this fragment.
     */
    override fun onDestroy() {
        binding.subsWebview.stopLoading()
        binding.subsWebview.webViewClient = WebViewClient()
        binding.subsWebview.webChromeClient = null
        binding.subsWebview.setOnKeyListener(null)
        binding.subsWebview.removeJavascriptInterface("APBL_Retailer_React")
        super.onDestroy()
    }

    /**
     * Releases the WebView's resources once the fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.subsWebview.destroy()
    }

}
