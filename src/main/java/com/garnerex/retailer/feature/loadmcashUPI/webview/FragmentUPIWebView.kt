package com.garnerex.retailer.feature.loadmcashUPI.webview

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.databinding.FragTransactionWvBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe

/**
 * Fragment hosting the UPI top-up web page
 */
class FragmentUPIWebView : Fragment(), WebViewUPIInterface.HomeButtonCallback, WebViewUPIInterface.GoBackCallback {

    companion object{
        /**
         * The JS name under which the page reaches WebViewUPIInterface. The same label must be
         * used for both the add and remove calls.
         */
        const val INTERFACE_LABEL = "APBL_merchant_web_interface"
    }

    private var _binding: FragTransactionWvBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView. Any access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val webViewInterface = WebViewUPIInterface()

    /**
     * The result arrives asynchronously through onProfileFetched, via the bus, which also
     * dismisses the loading dialog shown here.
     */
    private fun fetchProfile() {
        val dto = ProfileRequestDTO()
        dto.channel = "RAPP"
        dto.feSessionId = Util.sessionId()
        dto.languageId = "001"
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(dto))
    }

    /**
     * Init
     */
    private fun init() {
        // disable webView debugging when the app is debuggable
        if ((requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        //Set callback for all js web interface
        setJsInterface()
        //load web screens
        arguments?.let {
            // Nothing loads if there are no arguments. A missing "upiUrl" key passes null, which
            // skips loadUrl but still sets up the clients.
            loadWebView(it.getString("upiUrl"))
        }
    }

    /**
     * Load Web Url
     *
     * @param url - url to load
     */
    private fun loadWebView(url: String?) {
        // clear web history
        binding.webView.clearHistory()
        // clear webView form data
        binding.webView.clearFormData()
        // clear webView Cache
        binding.webView.clearCache(true)
        val activity = activity
        if (activity != null) {
            //clear webView Cache
            CacheUtil.clearCache(activity, 0)
            val webSettings = binding.webView.settings
            // JavaScript, DOM storage and the JS bridge are enabled only for trusted URLs. Any
            // other URL runs with all three turned off.
            if (SecurityUtil.isTrustedUrl(url)) {
                // load mode cache else depends on cache-control header in server response
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webSettings.setGeolocationEnabled(true)
                // enabled javascript
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                //Add Java Script interface
                binding.webView.addJavascriptInterface(webViewInterface, FragmentUPIWebView.INTERFACE_LABEL)
            } else {
                // Remove Js Interface
                binding.webView.removeJavascriptInterface(FragmentUPIWebView.INTERFACE_LABEL)
                //disabled javascript
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }
        }
        // Set before loading, so the bridge's state matches the first URL even before
        // onPageStarted fires.
        webViewInterface.setPageTrusted(SecurityUtil.isTrustedUrl(url))
        //set the payment web view client, tracking whether the current page may use the js interface
        val paymentActivity = object : WebViewClientPayment(activity, true, "", "Loading ....") {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This is re-evaluated on every navigation, so a redirect to an untrusted page
                // makes getBasicParams return an empty object. It must run before super so that
                // the flag is already updated when the page starts.
                webViewInterface.setPageTrusted(SecurityUtil.isTrustedUrl(url))
                super.onPageStarted(view, url, favicon)
            }
        }
        binding.webView.webViewClient = paymentActivity
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // The permission is granted only to a trusted requesting origin, without being
                // retained, so the page is asked again on later requests.
                callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
            }
        }
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Set Js Interface
     */
    private fun setJsInterface() {
        // This fragment receives the bridge's home and payment-view calls. The interface holds
        // these references for its own lifetime.
        webViewInterface.setHomeButtonCallback(this)
        webViewInterface.setGoBackCallback(this)
    }

    /**
     * on Home button clicked
     */
    override fun homeButtonClicked() {
        // Refreshes the balance from the profile before the activity is closed in
        // onProfileFetched.
        fetchProfile()
    }

    /**
     * Called from JS with the payment view state; no action is taken.
     * @param isPaymentStatusView - payment status from js
     */
    override fun goBackOrNot(isPaymentStatusView: Boolean) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so the binding and its web view already exist.
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragTransactionWvBinding.inflate(inflater, container, false)
        val view = binding.root

        // Registration here is paired with unregistration in onDestroyView, so that events never
        // reach a fragment without a view.
        BusProvider.getInstance().register(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        if (response != null) {
            val profileResponseDTO = response.responseDTO
            if (profileResponseDTO != null && profileResponseDTO.currentBal != null) {
                // The balance is stored under the same key that the bridge later reads as
                // "balance".
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance", profileResponseDTO.currentBal
                )
                // The cast throws if there is no activity or if it is not an APBActivity. The
                // catch turns that into a toast.
                try {
                    (activity as APBActivity).setToolBarBalance()
                } catch (e: Exception) {
                    //if the activity is missing or not an APBActivity
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
        }
        val finishedActivity = activity
        // The activity is finished on every path, whether or not the balance was updated.
        finishedActivity?.finish()
    }
}
