/*
 * Hosts the re-KYC portal in a WebView and answers its bridge calls. onViewCreated builds the
 * WebAppInterface, reads the portal url once, attaches the device-data observers and then loads
 * the page. The page sets callType and then calls scanBiometric, which checks the reader
 * connection and detects the device. The view-model observers start the finger scan, with a
 * decrypted device password when the server supplied one. sendData returns the capture as a web
 * message to the origin of url.
 */
package com.garnerex.retailer.feature.rekyc

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.BiometricDataHolder
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.zalmevex.apblib.webview.WebAppInterface
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.core.utils.CommonWebClient
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * Retailer re-KYC journey (opened from My Profile). The portal page drives it through
 * WebAppInterface; a fingerprint asked for by the page goes back to it as a web message.
 */
class Ret_RekycFragment : FragmentAPBBase(), CommonWebviewListener, SendDataInterface {

    private lateinit var binding: FragmentCommonWebviewBinding
    private lateinit var webViewInterface: WebAppInterface
    private var url: String = ""
    /**
     * Holds the last call type the page set; it travels with the capture and decides the RET_KUA
     * flag of the scan.
     */
    private var callType: String = ""
    /**
     * Combined with the server timestamp to build both decryption keys, so it has to hold the
     * serial of the device whose password was fetched.
     */
    var deviceSerialNumber: String = ""
    val viewModel: FetchDeviceDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewInterface = WebAppInterface(requireContext(), this)
        // Read once; page reloads, refreshes and the target origin of web messages all use this
        // value.
        url = APBLibApp.getRetRekycProfile()
        observeFetchDeviceData()
        loadWebView()
    }

    private fun loadWebView() {
        val webView: WebView = binding.subsWebview
        // History, form data and both caches are cleared so that no state from an earlier visit
        // carries over.
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        val settings = webView.settings
        // Only a trusted page gets JavaScript and the bridge.
        if (SecurityUtil.isTrustedUrl(url)) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setGeolocationEnabled(true)
            webView.addJavascriptInterface(webViewInterface, JS_INTERFACE_LABEL)
        } else {
            // Otherwise the bridge is removed and JavaScript and DOM storage are turned off, so
            // the page cannot reach any of the overrides below.
            webView.removeJavascriptInterface(JS_INTERFACE_LABEL)
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = false
        }
        webView.webViewClient = CommonWebClient(requireContext(), webView)
        webView.webChromeClient = RetRekycFragmentLoadWebViewClosure()
        webView.loadUrl(url)
        // Pull to refresh reloads the same url and hides the spinner at once, without waiting for
        // the load to finish.
        binding.swipeRefreshLayout.setOnRefreshListener {
            webView.loadUrl(url)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /** A ValdaTor device needs its password from the server before it captures. */
    private fun observeFetchDeviceData() {
        viewModel.getFetchDeviceDataLiveData().observe(viewLifecycleOwner) { data ->
            DialogUtil.dismissLoadingDialog()
            // A missing reply or an empty pass stops here with the register-device toast and no
            // scan.
            if (data == null || data.pass.isNullOrEmpty()) {
                Util.showToastS(getString(R.string.register_device))
                return@observe
            }
            try {
                // Both key inputs come from the same two values in swapped order: timestamp then
                // serial, and serial then timestamp.
                val password = AESCBCEncryption.decrypt(
                    data.pass,
                    AESCBCEncryption.generatekey(data.timestamp, deviceSerialNumber),
                    AESCBCEncryption.generatekey(deviceSerialNumber, data.timestamp)
                )
                // The second argument is true only for the RET_KUA call type.
                FingerCapture.getInstance().startFingerScan(requireContext(), "RET_KUA" == callType, this, password)
            } catch (e: Exception) {
                // A failed decryption ends the same way as a missing pass, with the same toast and
                // no scan.
                Util.showToastS(getString(R.string.register_device))
            }
        }
        // On a fetch error the scan still starts, with a null password.
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            FingerCapture.getInstance().startFingerScan(requireContext(), "RET_KUA" == callType, this, null)
        }
    }

    override fun scanBiometric(udPacket: String?) {
        // Bridge calls arrive off the main thread, so the connection check and the device observer
        // run on the UI thread.
        UiThreadUtil.runOnUiThread {
            if (GlobalSetting.isConnected) {
                FingerCapture.getInstance().detectDevice(requireContext()).observe(
                    viewLifecycleOwner,
                    RetRekycFragmentSamAndroidxLifecycleObserverClosure0<DeviceModel>(
                        RetRekycFragmentScanBiometricClosure1x1(this, callType)
                    )
                )
            } else {
                Util.showToastS(getString(R.string.device_reconnect))
            }
        }
    }

    override fun sendData(pidDataClass: PIDDataClass?, errorCode: String, errInfo: String?, extra: String?) {
        activity?.runOnUiThread {
            // Only error code "0" with a PID block counts as a capture. It is sent as a
            // FINGER_AUTH holder together with the call type and the fixed string FMR,FIR.
            if (errorCode == "0" && pidDataClass != null) {
                sendDataPort(Gson().toJson(BiometricDataHolder("FINGER_AUTH", callType, "FMR,FIR", fingerBiometric = pidDataClass)))
            } else {
                // Any other result shows the device's error info, or the generic message when that
                // info is null.
                Util.showToastS(errInfo ?: getString(R.string.something_wrong))
            }
        }
    }

    /** Posts a message to the page, only to the origin this fragment loaded. */
    private fun sendDataPort(message: String) {
        val uri = Uri.parse(url)
        // A url without a scheme or host has no origin to target, so nothing is posted.
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return
        val port = if (uri.port != -1) ":${uri.port}" else ""
        val channel = binding.subsWebview.createWebMessageChannel()
        // WebView delivers the message only to a page whose origin matches this target, and the
        // second port of the new channel is transferred with it.
        binding.subsWebview.postWebMessage(WebMessage(message, arrayOf(channel[1])), Uri.parse("${uri.scheme}://${uri.host}$port"))
    }

    /**
     * Either setter overwrites callType, so the latest call wins and a null value becomes an empty
     * string.
     */
    override fun setCallTypeData(name: String?, message: String?) {
        callType = name ?: ""
    }

    override fun setCameraCallTypeData(message: String?) {
        callType = message ?: ""
    }

    override fun updateToken(token: String?) {
        // A null or empty token leaves the stored token unchanged.
        if (!token.isNullOrEmpty()) APBSharedPrefrenceUtil.putToken(token)
    }

    override fun reloadPage() {
        UiThreadUtil.runOnUiThread { binding.subsWebview.loadUrl(url) }
    }

    override fun fetchCircle(): String = APBSharedPrefrenceUtil.getString("circle", "")

    override fun checkIsSimBindingRequire(): Boolean {
        val isSimBindingRequired = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        // When SIM binding is required, the user is logged out with the SIM binding error before
        // true goes back to the page.
        if (isSimBindingRequired) CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
        return isSimBindingRequired
    }

    override fun goBack() {
        UiThreadUtil.runOnUiThread {
            // Steps back through the WebView history first, and pops the fragment only from the
            // first page.
            if (binding.subsWebview.canGoBack()) binding.subsWebview.goBack()
            else activity?.supportFragmentManager?.popBackStack()
        }
    }

    // The re-KYC pages use none of these bridge calls.
    override fun fetchProfile() {}
    override fun scanBarcodes() {}
    override fun openCamera() {}
    override fun printPDF(fulDoc: String?) {}
    override fun downloadPDF(fulDoc: String?) {}
    override fun printReceiptUsingThermalPrinter(parcelJson: String?) {}
    override fun scanFaceBiometric(url: String?, face: String?) {}
    override fun openFileFolder() {}
    override fun downloadFile(data: String) {}
    override fun deleteImage(url: String?) {}
    override fun barcodescanning() {}
    override fun upgradeFaceAuthApp() {}
    override fun openExternalBrowser(url: String?) {}

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.MY_PROFILE

    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onDestroyView() {
        // Stops loading, swaps in a plain WebViewClient so CommonWebClient gets no more callbacks,
        // removes the bridge and destroys the view before the base class runs.
        binding.subsWebview.stopLoading()
        binding.subsWebview.webViewClient = WebViewClient()
        binding.subsWebview.removeJavascriptInterface(JS_INTERFACE_LABEL)
        binding.subsWebview.destroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * The name under which the bridge is exposed to the page's JavaScript; adding and removing
         * the bridge must use the same name.
         */
        const val JS_INTERFACE_LABEL = "APBL_Retailer_React"
    }
}
