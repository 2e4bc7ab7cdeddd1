/*
 * Hosts a WebView that loads the address passed in the fragment arguments under "REDIRECTURL" and
 * exposes a JavaScript bridge to the page only when SecurityUtil accepts that address.
 * onCreateView reads the address, then onViewCreated runs init, which clears WebView state, sets
 * up the settings and bridge through setJsInterface, and hands off to loadWebView to install the
 * clients and load the page. Calls from the page arrive through the UtilityCommonWebViewInterface
 * callbacks that this class implements. Many of them do nothing; the rest finish the activity,
 * store a token, check SIM binding or open a receipt fragment from JSON data.
 */
package com.zalmevex.apblib.utility.fragment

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
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentUtilityCommonWebviewBinding
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.utility.task.UtilityCommonWebViewInterface
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.garnerex.retailer.core.utils.CommonUtils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONException

class FragmentUtilityCommonWebView : Fragment(),CommonWebviewListener,
    UtilityCommonWebViewInterface.MAtmOpenBrowserUrlCallback,
    UtilityCommonWebViewInterface.MAtmCloseCurrentSession,
    UtilityCommonWebViewInterface.MAtmLocationCheckCallback,
    UtilityCommonWebViewInterface.MAtmPrintReceiptCallback,
    UtilityCommonWebViewInterface.MAtmFetchBalanceCallback,UtilityCommonWebViewInterface.MAtmInvalidTokenCallback,
    UtilityCommonWebViewInterface.MAtmPrintReceiptUsingThermalPrinterCallback{

    private var _binding: FragmentUtilityCommonWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var TAG = FragmentUtilityCommonWebView::class.java.name
    var progressBar: ProgressBar? = null
    /**
     * Set only in onCreateView when arguments exist, so init checks isInitialized before reading
     * it.
     */
    private lateinit var webUrl: String
    private lateinit var commonWebView: WebView
    private lateinit var redirectionUrl: String
    private val webViewInterface = UtilityCommonWebViewInterface()

    /**
     * Parses a JSON array of string maps into one Bundle per map, then folds each
     * displayText/value pair into a single entry. For example,
     * [{"displayText":"Amount","value":"100","id":"7"}] becomes a Bundle holding id=7 and
     * Amount=100.
     */
    private fun createUtilityBundle(useCaseDetails: String): MutableList<Bundle> {
        val mapBundleList =
            Gson().fromJson<List<MutableMap<String, String>>>(
                useCaseDetails,
                object : TypeToken<List<MutableMap<String, String>>>() {}.type
            )
                .map { map ->
                    // Convert each Map<String, String> to Bundle
                    val bundle = Bundle()
                    for (map in map.entries)
                        bundle.putString(map.key, map.value)
                    bundle
                }.toMutableList()

        // Replace the "displayText"/"value" pair with a single displayText -> value entry
        for (mapBundle in mapBundleList) {
            // Both keys must be present; a map that has only one of them keeps its original
            // entries unchanged.
            val getValue = fetchValue(mapBundle, "displayText", "value")
            getValue?.let {
                mapBundle.putString(it.first, it.second)
                mapBundle.remove("displayText")
                mapBundle.remove("value")
            }
        }
        return mapBundleList
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun init(){
        commonWebView = binding.commonWebView

        val webSettings = commonWebView.settings

        commonWebView.clearHistory()
        commonWebView.clearFormData()
        commonWebView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // Kotlin's infix "and" binds tighter than "!=", so this is 0 != (flags and
        // FLAG_DEBUGGABLE), which is true for a debuggable build.
        val isDebuggable = 0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(false)
        }

        activity?.let {
            // Storage, geolocation and the named JavaScript bridge are enabled only for an address
            // that SecurityUtil accepts; any other address gets JavaScript and DOM storage
            // switched off and the bridge removed.
            if (::webUrl.isInitialized && SecurityUtil.isTrustedUrl(webUrl)) {
                webSettings.domStorageEnabled = true
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webSettings.setGeolocationEnabled(true)

                commonWebView.addJavascriptInterface(webViewInterface, "APBL_Retailer_React")
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                // Any non-empty value registers this fragment for every callback before the bridge
                // is added.
                setJsInterface("enable")
            } else {
                commonWebView.removeJavascriptInterface("APBL_Retailer_React")
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }
        }
        // When arguments exist, onCreateView has already set webUrl, so the load cannot hit an
        // uninitialized lateinit. If "REDIRECTURL" is missing, toString turns the null into the
        // text "null", and that text is what gets loaded.
        if (arguments != null) {
            loadWebView(webUrl)
        }
    }

    /**
     * Both clients are installed before loadUrl so the first page load already goes through them.
     */
    private fun loadWebView(url: String) {
        val webClientPayment = WebViewClientPayment(activity, true, "", "Loading ....")
        commonWebView.setWebViewClient(webClientPayment)

        commonWebView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // Only an origin that SecurityUtil accepts is granted geolocation, for this request
                // only; false keeps the grant from being remembered.
                callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
            }
        }
        commonWebView.loadUrl(url)
    }

    /**
     * Replaces the content of frag_container and adds the change to the back stack, so pressing
     * Back returns to this web page.
     */
    private fun openFragment(fragment: Fragment, fragTag: String) {
        val frManager = requireActivity().supportFragmentManager
        val fragmentTransaction = frManager.beginTransaction()
        fragmentTransaction.addToBackStack(fragTag)
        fragmentTransaction.replace(R.id.frag_container, fragment, fragTag)
        fragmentTransaction.commit()
    }

    /**
     * An empty value only removes the bridge; it leaves the registered callbacks in place.
     */
    private fun setJsInterface(value: String) {
        if (!StringUtils.isEmpty(value)) {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)
            webViewInterface.setMAtmPrintReceiptUsingThermalPrinterCallback(this)

            webViewInterface.setCommonWebViewCallback(this)
            commonWebView.addJavascriptInterface(webViewInterface, "APBL_Retailer_React")
        } else {
            commonWebView.removeJavascriptInterface("APBL_Retailer_React")
        }
    }

    /**
     * Returns the four-character text "null" to the page, not a null reference.
     */
    override fun locationCheckCall(value: String?): String {
        return "null"
    }

    override fun openBrowserUrl(value: String?) {

    }

    /**
     * Ends the whole host activity, not just this fragment.
     */
    override fun onCloseCurrentSession() {
        activity?.let {
            it.finish()
        }
    }

    override fun fetchBalance(value: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentUtilityCommonWebviewBinding.inflate(inflater, container, false)
        val view = binding.root

        arguments?.let {
            // toString on a missing key yields "null", so redirectionUrl and webUrl are always set
            // once arguments exist.
            redirectionUrl = it.getString("REDIRECTURL").toString()
            webUrl = redirectionUrl
        }
        return view
    }

    override fun onDestroy() {
        // Detaches the clients and key listener so the WebView stops sending callbacks to this
        // fragment after it is destroyed.
        commonWebView.let {
            it.stopLoading()
            it.webViewClient = WebViewClient()
            it.webChromeClient = null
            it.setOnKeyListener(null)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Assigned after init, so the progress bar reference is not yet set while the first load
        // is starting.
        progressBar = binding.progressbar
    }

    override fun barcodescanning() {

    }

    override fun openCamera() {

    }

    override fun openFileFolder() {

    }

    override fun printPDF(value: String?) {

    }

    override fun printReceipt(value: String?) {

    }

    override fun scanBarcodes() {}

    /**
     * Text that is not a JSON array makes the JSONArray constructor throw JSONException, which the
     * annotation declares to Java callers.
     */
    @Throws(JSONException::class)
    override fun printReceiptUsingThermalPrinter(value: String?) {
        val jsonArray = JSONArray(value)
        // An empty array means no receipt data yet, so the user gets a wait message instead of the
        // receipt screen.
        if (jsonArray.length() > 0){
            val getBundleList = createUtilityBundle(value!!)
            val printReceiptObj = FragmentBBPSThermalPrinterReceipt()
            val bundle = Bundle()
            // The receipt fragment reads the converted rows under "useCaseDetails" as a Parcelable
            // array of Bundles.
            bundle.putParcelableArray(
                "useCaseDetails",
                getBundleList.toTypedArray()
            )
            openFragment(
                printReceiptObj,
                ""
            )
            printReceiptObj.arguments = bundle
        }else{
            Toast.makeText(
                context,
                "Please wait your transaction is in progress...",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun invalidToken() {

    }

    override fun setCallTypeData(callType: String?, userName: String?) {}

    override fun setCameraCallTypeData(callType: String?) {}

    override fun fetchProfile() {}

    override fun updateToken(value: String?) {
        LogUtils.debugLog(TAG, "update token :: $value")
        // A null or empty token is logged but never stored, so the saved token is kept.
        if (value != null && value.isNotEmpty()) {
            APBSharedPrefrenceUtil.putToken(value)
        }
    }

    override fun deleteImage(value: String?) {

    }

    override fun goBack() {

    }

    /**
     * When binding is required, the user is logged out with the SIM-binding error message, and
     * true is still returned to the caller.
     */
    override fun checkIsSimBindingRequire(): Boolean {
        val isSimBindingRequired = SimBindingUtils.isSimBindingRequired(
            WeakReference(APBLibApp.context)
        )
        if (isSimBindingRequired)
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
        return isSimBindingRequired
    }

    override fun reloadPage() {
    }

    override fun upgradeFaceAuthApp() {}

    /**
     * Always returns an empty circle value to the page.
     */
    override fun fetchCircle(): String {
        return ""
    }

    override fun scanFaceBiometric(subAaNumber: String?, userName: String?){
    }

    override fun scanBiometric(userName: String?) {

    }

    override fun openExternalBrowser(value: String?) {

    }

    override fun downloadFile(base64: String) {

    }

    override fun downloadPDF(value: String?) {

    }

    /**
     * Returns the value under keyFornewKey paired with the value under keyForValue, or null if
     * either is missing. For example, a Bundle with displayText="Fee" and value="5" gives ("Fee",
     * "5").
     */
    fun fetchValue(bundle: Bundle, keyFornewKey: String, keyForValue: String): Pair<String,String>?{
        val key = bundle.getString(keyFornewKey)
        val value = bundle.getString(keyForValue)
        if (key!=null && value!=null){
            return Pair(key, value)
        }
        return null
    }
}
