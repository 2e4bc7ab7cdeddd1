/*
 * Hosts a WebView for a load-cash page whose URL comes from the fragment's REDIRECTION_URL
 * argument. onCreate reads the URL. onCreateView inflates the binding and calls initiateWebView,
 * which clears history, form data and caches, blocks long presses, and uses
 * SecurityUtil.isTrustedUrl to decide whether JavaScript, DOM storage and the
 * LoadCashWebViewInterface bridge are on. loadWebView then attaches the clients and loads the
 * page. Through the bridge, the page calls back into this fragment for the home button and the SIM
 * binding check, and these can finish the activity or log the user out.
 */
package com.garnerex.loadcash.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentLoadCashWebViewBinding
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.transitcard.webview.TransitCardWebViewInterface
import java.lang.ref.WeakReference

class FragmentLoadCashWebView : BackHandeledFragment(), TransitCardWebViewInterface.HomeButtonCallback,SimBindingCheckCallback{
    private var _binding: FragmentLoadCashWebViewBinding? = null
    /**
     * Non-null view accessor that throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    private var mLoadCashWebView: WebView? = null
    private lateinit var redirectionUrl: String
    private val webViewInterface = LoadCashWebViewInterface()
    private var mProgressView: ProgressBar? = null
    /**
     * The page's JavaScript sees the bridge object under this name, so the add and remove calls
     * must use the same label.
     */
    val REACT_IO_JS_INTERFACE_LABEL = "APBL_merchant_web_interface"

    override fun getEventJourneyName()=FirebaseJourneyName.UPI_LOAD
    override fun getEventScreenName()=FirebaseScreenName.HOME

    /**
     * Finishes the host activity on back, then returns false.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return false
    }

    private fun initiateWebView() {
        mLoadCashWebView = binding.webView
        mProgressView = binding.progressDialog
        // The settings are read here but only changed inside the activity check below, so with no
        // attached activity the WebView keeps its default settings.
        val settings = mLoadCashWebView!!.settings
        mLoadCashWebView?.clearHistory()
        mLoadCashWebView?.clearFormData()
        mLoadCashWebView?.clearCache(true)
        CacheUtil.clearCache(activity,0)

        // Returning true consumes every long press, so no text selection or context menu appears.
        mLoadCashWebView?.setOnLongClickListener(View.OnLongClickListener { v: View? -> true })
        mLoadCashWebView?.isLongClickable = false
        // Registers the bridge before the trust check; the untrusted branch below removes it again
        // by the same label.
        setJsInterface("enable")

        activity?.let {
            // JavaScript and the JS bridge stay enabled only for trusted URLs
            if (SecurityUtil.isTrustedUrl(redirectionUrl)) {
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setGeolocationEnabled(true)
                mLoadCashWebView?.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                setJsInterface("enable")
            } else {
                mLoadCashWebView?.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }
        }
        // onCreate assigns redirectionUrl before onCreateView runs, so in the normal lifecycle
        // this check passes.
        if (::redirectionUrl.isInitialized) {
            loadWebView(redirectionUrl)
        }
    }

    private fun loadWebView(location: String) {
        // A new client is built on every load and replaces any earlier one.
        val mWebViewClient = WebViewClientPayment(
            activity,
            true,
            "",
            getString(R.string.transit_card_loading)
        )
        mLoadCashWebView!!.webViewClient = mWebViewClient

        mLoadCashWebView!!.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants geolocation to whichever origin asks (allow is true) without remembering
                // the grant (retain is false), so each new request is asked and granted again.
                callback.invoke(origin, true, false)
            }
        }
        mLoadCashWebView!!.loadUrl(location)

    }

    /**
     * Any non-empty argument sets this fragment as both bridge callbacks and adds the bridge; null
     * or empty removes it. Every caller shown passes "enable".
     */
    private fun setJsInterface(responseString: String?) {
        if (!StringUtils.isEmpty(responseString)) {
            webViewInterface.setHomeButtonCallback(this)
            webViewInterface.setSimBindingCheckCallback(this)
            mLoadCashWebView!!.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL)
        } else {
            mLoadCashWebView!!.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
        }
    }

    override fun homeButtonClicked() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes the literal text "null" through toString on a null value, and
        // SecurityUtil.isTrustedUrl then checks it like any other URL.
        redirectionUrl = arguments?.getString("REDIRECTION_URL").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadCashWebViewBinding.inflate(inflater, container, false)
        initiateWebView()
        return binding.root
    }

    override fun checkIsSimBindingRequire(): Boolean {
        // Reached from page JavaScript through the bridge. When binding is required, the user is
        // logged out with the SIM binding error message and true goes back to the page; otherwise
        // the page gets false.
        return  if(SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))){
            val message = ResponseError.SIM_BINDING_ERROR.message
            CommonUtils.logoutUser(true, message)
            true
        }else
            false
    }
}
