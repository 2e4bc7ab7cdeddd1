/*
 * Shows the page in a WebView and lets it drive native work through a bridge object. initWebView
 * decides by SecurityUtil.isTrustedUrl whether JavaScript, DOM storage and the bridge are enabled,
 * and it registers this fragment for every bridge callback before the first load. Callbacks load
 * further URLs, finish the host activity, log the user out or start biometric captures. Capture
 * results come back through sendData or the face listener, and sendDataPort posts them to the
 * loaded origin. webUrl is shared state: each loadUrl replaces it, and it sets the origin for
 * later messages.
 */
package com.garnerex.transitcard.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.FragmentTransitCardWebViewBinding
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.core.ActivityUtils
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * The transit card journey page ("web_view_url" from FragmentTransitCardHome). The page drives it
 * through TransitCardWebViewInterface; fingerprint and face captures go back to the page as JSON
 * web messages.
 */
class FragmentTransitCardWebView : BackHandeledFragment(), TransitCardWebViewInterface.CloseCurrentSession,
    TransitCardWebViewInterface.HomeButtonCallback, TransitCardWebViewInterface.GoToHomeScreen,
    TransitCardWebViewInterface.HandleFingerPrintFromView, TransitCardWebViewInterface.OpenFaceAuthScreen,
    TransitCardWebViewInterface.LoadRedirectionURL, TransitCardWebViewInterface.MoveToMitraLogin,
    TransitCardWebViewInterface.OpenBrowserUrlCallback, TransitCardWebViewInterface.HandlePageReload,
    SimBindingCheckCallback, SendDataInterface {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter below throws
     * NullPointerException if read outside that window.
     */
    private var _binding: FragmentTransitCardWebViewBinding? = null
    private val binding get() = _binding!!
    private val webViewInterface = TransitCardWebViewInterface()
    /**
     * Starts as the "web_view_url" argument, then follows every loadUrl; sendDataPort derives the
     * message target origin from it.
     */
    private var webUrl: String? = null
    var deviceSerialNumber: String? = null
    var mfetchDeviceDataViewModel: FetchDeviceDataViewModel? = null

    override fun getEventJourneyName() = FirebaseJourneyName.TRANSIT_CARD
    override fun getEventScreenName() = FirebaseScreenName.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("web_view_url")
        mfetchDeviceDataViewModel = ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTransitCardWebViewBinding.inflate(inflater, container, false)
        initWebView()
        observeFetchDeviceData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The page may forbid back (allowBack); otherwise back walks the page history, then leaves. */
    override fun onBackPressed(): Boolean {
        // Returning true consumes the press, so a page that forbids back keeps the user here;
        // false lets the base class handle back.
        if (!webViewInterface.isBackAllowedForWebView()) return true
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    private fun initWebView() {
        val webView: WebView = binding.webView
        // History is cleared before the first load, so back in onBackPressed walks only pages of
        // this session; caching is cleared through both the WebView and CacheUtil.
        webView.clearHistory()
        webView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // Long presses are consumed and disabled, so no text-selection or context menu opens on
        // the page.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false
        val settings = webView.settings
        val url = webUrl ?: return
        // Only trusted pages get JavaScript and the bridge.
        if (SecurityUtil.isTrustedUrl(url)) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setGeolocationEnabled(true)
            // Callbacks are registered before the bridge is attached and before loadUrl, so a call
            // from the first page already finds this fragment.
            setJsInterfaces()
            webView.addJavascriptInterface(webViewInterface, JS_INTERFACE_LABEL)
        } else {
            // An untrusted URL still loads, but with the bridge removed and JavaScript off, so it
            // cannot reach any callback.
            webView.removeJavascriptInterface(JS_INTERFACE_LABEL)
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = false
        }
        loadUrl(url)
    }

    private fun loadUrl(url: String) {
        webUrl = url
        binding.webView.webViewClient = WebViewClientPayment(activity, true, "", getString(R.string.transit_card_loading))
        binding.webView.webChromeClient = GeolocationWebChromeClient()
        binding.webView.loadUrl(url)
    }

    private fun setJsInterfaces() {
        webViewInterface.setSessionCloseCallback(this)
        webViewInterface.setHomeButtonCallback(this)
        webViewInterface.setGoToHomeScreen(this)
        webViewInterface.setHandleFingerPrintFromView(this)
        webViewInterface.setFaceAuthCallback(this)
        webViewInterface.setLoadRedirectionUrl(this)
        webViewInterface.setMoveToMitraLoginListener(this)
        webViewInterface.setOpenBrowserUrlCallback(this)
        webViewInterface.setPageReloadCallback(this)
        webViewInterface.setSimBindingCheckCallback(this)
    }

    /** A ValdaTor device needs its password from the server before it captures. */
    private fun observeFetchDeviceData() {
        // Observers follow the view lifecycle, so posts after onDestroyView are not delivered to a
        // released binding.
        mfetchDeviceDataViewModel?.getFetchDeviceDataLiveData()?.observe(viewLifecycleOwner) { data ->
            DialogUtil.dismissLoadingDialog()
            // A null reply or an empty pass is treated as an unregistered device: a toast asks to
            // register, and no scan starts.
            if (data == null || data.pass.isNullOrEmpty()) {
                Util.showToastS(getString(R.string.register_device))
                return@observe
            }
            try {
                // The password is decrypted with two keys built from the reply's timestamp and
                // deviceSerialNumber in opposite orders; any failure ends in the same register
                // toast.
                val password = AESCBCEncryption.decrypt(
                    data.pass,
                    AESCBCEncryption.generatekey(data.timestamp, deviceSerialNumber),
                    AESCBCEncryption.generatekey(deviceSerialNumber, data.timestamp)
                )
                // This fragment is the SendDataInterface, so the captured PID block returns
                // through sendData.
                FingerCapture.getInstance().startFingerScan(requireContext(), false, this, password)
            } catch (e: Exception) {
                Util.showToastS(getString(R.string.register_device))
            }
        }
        mfetchDeviceDataViewModel?.getErrorLiveData()?.observe(viewLifecycleOwner) { ShowBannerErrorHandler(it) }
    }

    /** Posts a message to the page, only to the origin this fragment loaded. */
    private fun sendDataPort(message: String) {
        val uri = webUrl?.let { Uri.parse(it) } ?: return
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return
        // Uri.port is -1 when the URL names no port, so the origin then ends at the host; an
        // explicit 8443 adds ":8443".
        val port = if (uri.port != -1) ":${uri.port}" else ""
        val channel = binding.webView.createWebMessageChannel()
        // The message carries the second port (index 1) of a new channel, and the target origin
        // limits delivery to a page from that scheme, host and port.
        binding.webView.postWebMessage(WebMessage(message, arrayOf(channel[1])), Uri.parse("${uri.scheme}://${uri.host}$port"))
    }

    override fun handleFingerPrintFromView() {
        // Bridge calls may arrive off the main thread, while observing LiveData and showing toasts
        // need the main thread.
        requireActivity().runOnUiThread {
            if (GlobalSetting.isConnected) {
                // The detected device model, when not null, goes to a
                // FingerPrintDeviceModelHandler built with this fragment; a disconnected device
                // only shows a toast.
                FingerCapture.getInstance().detectDevice(requireContext())
                    .observe(viewLifecycleOwner, FunctionObserver<DeviceModel> { it?.let(FingerPrintDeviceModelHandler(this)) })
            } else {
                Util.showToastS(getString(R.string.device_reconnect))
            }
        }
    }

    override fun sendData(pidDataClass: PIDDataClass?, bankCode: String, timeout: String?, isModelInfoSet: String?) {
        // A null PID block is dropped; otherwise Gson serialises it to JSON and the post happens
        // on the main thread, where the WebView must be used.
        pidDataClass?.let { pid -> activity?.runOnUiThread { sendDataPort(Gson().toJson(pid)) } }
    }

    override fun onFaceAuthScreen() {
        FaceCapture.getInstance().startFaceScan(requireActivity(), false, true, object : FaceDataInterface {
            override fun onFaceDataResult(pIDDataParserResponse: CaptureResponse?, errorCode: Int, errorMessage: String?) {
                // Only a non-null capture response is sent to the page, as JSON, on the main
                // thread; Firebase events from the capture are forwarded to FirebaseUtil.
                pIDDataParserResponse?.let { response -> activity?.runOnUiThread { sendDataPort(Gson().toJson(response)) } }
            }

            override fun logFirebaseEvent(eventName: String, params: Bundle) {
                FirebaseUtil.logEvent(eventName, params)
            }
        })
    }

    override fun loadRedirectionURL(url: String) {
        // Redirects pass the same trust check as the first URL; an untrusted one is ignored
        // without any message.
        if (!SecurityUtil.isTrustedUrl(url)) return
        activity?.runOnUiThread { loadUrl(url) }
    }

    override fun loadPHTransitRedirectionURL() {
        val url = APBSharedPrefrenceUtil.getString("PHTransitUrl", "")
        if (!url.isNullOrEmpty()) activity?.runOnUiThread { loadUrl(url) }
    }

    override fun moveToMitraLogin() {
        Util.showToastL(getString(R.string.matm_session_expired))
        // Drops the token and clears the stored retailer-data flag before closing, after telling
        // the user the session expired.
        APBInitials.flushToken()
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        requireActivity().finish()
    }

    override fun openBrowserUrl(url: String?) {
        if (url != null) ActivityUtils.startSecureActivity(APBLibApp.activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun reloadPage() {
        activity?.runOnUiThread { binding.webView.reload() }
    }

    override fun onCloseCurrentSession() {
        // Closing the session, the home button and the home screen request all finish the host
        // activity.
        activity?.finish()
    }

    override fun homeButtonClicked() {
        activity?.finish()
    }

    override fun goToHomeScreen() {
        activity?.finish()
    }

    override fun checkIsSimBindingRequire(): Boolean {
        // Returns true after logging the user out with the SIM binding error text when binding is
        // required, and false otherwise.
        return if (SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))) {
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * The name the page uses to reach the bridge; the same label is removed for untrusted
         * URLs.
         */
        const val JS_INTERFACE_LABEL = "APBL_merchant_web_interface"
    }
}
