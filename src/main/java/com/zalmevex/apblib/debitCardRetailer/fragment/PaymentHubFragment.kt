/*
 * Hosts a WebView that loads a payment page and links it to the app through a
 * DebitCardWebViewInterface bridge. onCreateView builds the page URL from two argument strings.
 * onViewCreated then runs init, which wipes the WebView state, enables JavaScript and the bridge
 * only when SecurityUtil accepts the URL, and loads the page. The fragment registers itself for
 * every bridge callback: closing the session finishes the activity, a SIM binding check can log
 * the user out, token updates are stored, and most other callbacks do nothing. onDestroy detaches
 * the WebView clients.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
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
import com.zalmevex.apblib.debitcard.DebitCardWebViewInterface
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.CommonUtils

import java.lang.ref.WeakReference

class PaymentHubFragment : Fragment(),
    CommonWebviewListener,
    DebitCardWebViewInterface.MAtmOpenBrowserUrlCallback,
    DebitCardWebViewInterface.MAtmCloseCurrentSession,
    DebitCardWebViewInterface.MAtmLocationCheckCallback,
    DebitCardWebViewInterface.MAtmPrintReceiptCallback,
    DebitCardWebViewInterface.MAtmFetchBalanceCallback,
    DebitCardWebViewInterface.MAtmInvalidTokenCallback {
    private var TAG: String = PaymentHubFragment::class.java.name
    /**
     * Assigned in init from the inflated layout and read again in onDestroy, so it can only be
     * used after onViewCreated.
     */
    private lateinit var loanWebView: WebView
    private val redirect = "REDIRECTURL"
    private val fullFillMent = "FULLFILLMENRURL"
    /**
     * Name under which the bridge object is exposed to page JavaScript; adding and removing the
     * interface both use this label.
     */
    private val REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React"
    private lateinit var redirectionUrl: String
    private lateinit var fulfilmentUrl: String
    private lateinit var webUrl: String
    var progressBar: ProgressBar? = null
    /**
     * One bridge instance, shared by the trusted branch of init and by setJsInterface, so both
     * attach the same object.
     */
    private val webViewInterface = DebitCardWebViewInterface()


    override fun onCloseCurrentSession() {
        activity?.finish()
    }

    /**
     * Checks SIM binding against the app context; when binding is required, the user is logged out
     * with the SIM binding error message, and the flag is returned either way.
     */
    override fun checkIsSimBindingRequire(): Boolean {
        val simBindingRequired: Boolean = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        if (simBindingRequired) {
            val logout = ResponseError.SIM_BINDING_ERROR.getMessage()
            CommonUtils.logoutUser(true, logout)
        }
        return simBindingRequired
    }

    override fun fetchCircle(): String {
        return ""
    }

    /**
     * Returns the four-letter text "null", not a null reference.
     */
    override fun locationCheckCall(data: String?): String {
        return "null"
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun init() {
        loanWebView = view?.findViewById<View>(R.id.loanWebView) as WebView
        val webSettings: WebSettings = loanWebView.getSettings()
        // History, form data and caches are cleared before the load, so the page starts without
        // data from an earlier session.
        loanWebView.clearHistory()
        loanWebView.clearFormData()
        loanWebView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // flags and FLAG_DEBUGGABLE is nonzero only for a debuggable build, and only in that case
        // is WebView remote debugging explicitly switched off.
        if (0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        activity?.let {
            // Only a URL accepted by SecurityUtil gets JavaScript, DOM storage, geolocation and
            // the bridge; otherwise the bridge is removed and JavaScript and DOM storage are
            // turned off, but the page still loads below.
            if (SecurityUtil.isTrustedUrl(webUrl)) {
                loanWebView.settings.domStorageEnabled = true
                loanWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
                loanWebView.settings.setGeolocationEnabled(true)
                loanWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL)
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                // Registers this fragment for every bridge callback and adds the interface under
                // the same label again.
                setJsInterface("enable")
            } else {
                loanWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }
        }
        if (arguments != null) {
            loadWebView(webUrl)
        }
    }


    private fun loadWebView(webUrl: String?) {
        val webViewClientPayment =
            WebViewClientPayment(activity, true, "", "Loading ....")
        loanWebView.setWebViewClient(webViewClientPayment)
        loanWebView.setWebChromeClient(
            object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Grants geolocation to any origin that asks, for this request only, because
                    // the retain flag is false.
                    callback.invoke(origin, true, false)
                }
            }
        )
        loanWebView.loadUrl(webUrl)
    }

    private fun setJsInterface(value: String?) {
        // An empty value detaches the bridge; any other value registers this fragment as the
        // close, print, browser, location, balance, invalid token and common callbacks before
        // attaching it.
        if (StringUtils.isEmpty(value)) {
            loanWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
        } else {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)
            webViewInterface.setCommonWebViewCallback(this)
            loanWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(
            R.layout.fragment_payment_hub, container,
            false
        );
        if (arguments != null) {
            // getString gives null for a missing key, and toString turns that into the text
            // "null". With base R and fulfilment F, the result is R?redirectUrl=F&methodtype=POST.
            redirectionUrl = requireArguments().getString(redirect).toString()
            fulfilmentUrl = requireArguments().getString(fullFillMent).toString()
            webUrl = "$redirectionUrl?redirectUrl=$fulfilmentUrl&methodtype=POST"
        }

        return view
    }

    override fun onDestroy() {
        loanWebView.stopLoading()
        // A plain client and a cleared chrome client and key listener stop page events from
        // reaching the payment client or the geolocation handler once the fragment is gone.
        loanWebView.webViewClient = WebViewClient()
        loanWebView.webChromeClient = null
        loanWebView.setOnKeyListener(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the inflated view for findViewById and the webUrl built in onCreateView, so
        // it runs here, after both exist.
        init()
        progressBar = view.findViewById<ProgressBar>(R.id.progressbar)
    }

    /**
     * Bridge methods with empty bodies accept calls from the page and do nothing.
     */
    override fun fetchProfile() {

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

    override fun deleteImage(imagePath: String?) {

    }

    override fun scanBiometric(biometricData: String?) {

    }

    override fun scanFaceBiometric(auaCode: String?, udiaData: String?) {

    }

    /**
     * Only a non-null, non-empty token is stored; any other value leaves the saved token
     * unchanged.
     */
    override fun updateToken(data: String?) {
        if (data != null && data.isNotEmpty()) {
            APBSharedPrefrenceUtil.putToken(data)
        }
    }

    override fun goBack() {

    }

    override fun fetchBalance(data: String?) {

    }

    override fun upgradeFaceAuthApp() {

    }

    /**
     * Empty, so an invalid-token report from the page neither logs the user out nor closes the
     * screen.
     */
    override fun invalidToken() {

    }

    override fun openBrowserUrl(slabPageUrl: String?) {

    }

    override fun printReceipt(printData: String?) {

    }

    override fun printReceiptUsingThermalPrinter(printData: String?) {

    }

    override fun printPDF(printData: String?) {

    }

    override fun downloadFile(data: String) {

    }

    override fun downloadPDF(data: String?) {

    }

    override fun setCallTypeData(key: String?, value: String?) {

    }

    override fun setCameraCallTypeData(key: String?) {

    }

    /**
     * Like the other empty callbacks, a request to open an external browser is ignored.
     */
    override fun openExternalBrowser(url: String?) {

    }

}
