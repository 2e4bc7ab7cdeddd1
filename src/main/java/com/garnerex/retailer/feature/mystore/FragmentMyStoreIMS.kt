/*
 * Shows a web page in a WebView inside a back-aware fragment and lets that page call back into the
 * app. onCreate blocks screen recording and asks for storage and camera permissions. onCreateView
 * inflates the binding, then onViewCreated sets the title, builds a WebAppInterface with this
 * fragment as its listener, and calls init, which clears WebView state, loads the URL from
 * APBLibApp.getMyStore() and configures settings. The JavaScript bridge is attached only when
 * SecurityUtil.isTrustedUrl approves that URL; through it the page reaches updateToken, reloadPage
 * and checkIsSimBindingRequire. onBackPressed steps back through WebView history, while goBack
 * logs an event and finishes the activity.
 */
package com.garnerex.retailer.feature.mystore

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment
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

class FragmentMyStoreIMS : BackHandeledFragment(), CommonWebviewListener {

    /**
     * Log tag for the debug lines in init and updateToken.
     */
    private val TAG = FragmentMyStoreIMS::class.java.simpleName
    private lateinit var binding: FragmentCommonWebviewBinding
    /**
     * Set in onAttach only when the host activity implements SBAOnboardListener, and cleared again
     * in onDetach.
     */
    private var listener: SBAOnboardListener? = null
    private lateinit var webViewInterface: WebAppInterface
    /**
     * Name under which webViewInterface is exposed to the page's JavaScript; the same name is used
     * to remove it for untrusted URLs.
     */
    val REACT_IO_JS_INTERFACE_LABEL_SUBS = "APBL_Retailer_React"
    /**
     * Request code shared by every permission request this fragment makes.
     */
    private val STORAGE_PERMISSION_CODE = 123


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so the inflater does not attach the view to container; the fragment manager
        // adds the returned root itself.
        binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWebviewTitle.text = "My Store"
        // Must run before init, because init hands this object to the WebView; requireContext is
        // safe here since the view exists only while the fragment is attached.
        webViewInterface = WebAppInterface(requireContext(), this)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is already attached in onCreate, so requireActivity does not throw here.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Runs on every creation and asks only when at least one required permission is missing.
        if (!checkPermission()) {
            requestPermission()
        }
    }

    override fun goBack() {
        if (activity != null) {
            // The event name is the BACK_PRESS enum name followed by the _BTN suffix.
            eventClick(FirebaseEventType.BACK_PRESS.name + FirebaseEventType._BTN)
            activity?.finish()
        }
    }

    /**
     * Returning true means the back press was used to go back one page in the WebView; false lets
     * the caller handle it.
     */
    override fun onBackPressed(): Boolean {
        if (binding.subsWebview != null && binding.subsWebview.canGoBack()) {
            binding.subsWebview.goBack()
            return true
        }
        return false
    }

    private fun checkPermission(): Boolean {

        // Three tiers: from API 33 only CAMERA counts, because storage is treated as granted; on
        // API 30 to 32 READ_EXTERNAL_STORAGE and CAMERA both count; below API 30 read, write and
        // camera must all be granted. For example, on API 31 with camera granted but read storage
        // denied, the result is false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val writeExternalReadExternal = if (Build.VERSION.SDK_INT < 33) ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) else PackageManager.PERMISSION_GRANTED
            val acessCameraNShow = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
            writeExternalReadExternal == PackageManager.PERMISSION_GRANTED &&
                    acessCameraNShow == PackageManager.PERMISSION_GRANTED

        } else {

            val writeExternal = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val readExternal = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val acessCameraNShow = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
            writeExternal == PackageManager.PERMISSION_GRANTED &&
                    readExternal == PackageManager.PERMISSION_GRANTED && acessCameraNShow == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Uses the same API tiers as checkPermission. If the system says a rationale should be shown
     * for any permission in the tier, only a toast is shown and no request is made; otherwise the
     * system permission dialog is opened.
     */
    private fun requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    Toast.makeText(activity, R.string.posp_allow_permission, Toast.LENGTH_LONG)
                        .show()
                } else {

                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        STORAGE_PERMISSION_CODE
                    )
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    Toast.makeText(activity, R.string.posp_allow_permission, Toast.LENGTH_LONG)
                        .show()
                } else {

                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        STORAGE_PERMISSION_CODE
                    )
                }

            }
        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                )
            ) {
                Toast.makeText(activity, R.string.posp_allow_permission, Toast.LENGTH_LONG).show()
            } else {

                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), STORAGE_PERMISSION_CODE
                )
            }
        }

    }


    private fun init() {


        // A null or empty URL means nothing is loaded, and swipe-to-refresh then does nothing
        // except clear the spinner.
        val url: String? = APBLibApp.getMyStore()
        LogUtils.debugLog(TAG, "IMS URL $url")
        activity?.actionBar?.hide()
        // Clears history, form data and the WebView cache, including disk files, and then runs
        // CacheUtil's own clear, so each opening starts without earlier page state.
        binding.subsWebview.clearHistory()
        binding.subsWebview.clearFormData()
        binding.subsWebview.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        if ((requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        // Loads the page through loadWebView, which also installs the web and chrome clients.
        if (url != null && url.isNotEmpty()) {
            loadWebView(url)
        }

        val settings = binding.subsWebview.settings

        settings.supportMultipleWindows()
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        // Plain file access is allowed, but pages loaded from file URLs cannot read other files or
        // reach other origins.
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false


        // The trust decision is made once for the URL from getMyStore. A trusted URL gets DOM
        // storage, default caching, geolocation, the JavaScript bridge and JavaScript; any other
        // URL has the bridge removed and JavaScript and DOM storage turned off.
        if (activity != null) {
            if (SecurityUtil.isTrustedUrl(url)) {
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setGeolocationEnabled(true)
                binding.subsWebview.addJavascriptInterface(
                    webViewInterface,
                    REACT_IO_JS_INTERFACE_LABEL_SUBS
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            } else {
                binding.subsWebview.removeJavascriptInterface(
                    REACT_IO_JS_INTERFACE_LABEL_SUBS
                )
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }
        }

        // Set up SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reload WebView when swipe-to-refresh is triggered
            if (url != null && url.isNotEmpty()) {
                // Refreshes by calling loadWebView again, which installs new client objects before
                // loading the same URL.
                loadWebView(url)
            }
            // The spinner is cleared right away rather than when the page finishes loading.
            binding.swipeRefreshLayout.isRefreshing = false
        }

    }

    /**
     * Each call replaces both the WebViewClient and the WebChromeClient, so earlier client objects
     * no longer receive events.
     */
    private fun loadWebView(urlll: String) {
        val commonWebview = CommonWebClient(requireContext(), binding.subsWebview)
        binding.subsWebview.webViewClient = commonWebview
        binding.subsWebview.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants geolocation only to origins that SecurityUtil.isTrustedUrl accepts, and
                // passes retain false so the decision is not remembered and the check runs again
                // on the next prompt.
                callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
            }
        }
        // Load the URL in WebView
        binding.subsWebview.loadUrl(urlll)
    }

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

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.MY_STORE_SCREEN
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MY_STORE
    }

    /**
     * Called from the page through the bridge; a null or empty token is ignored, and any other
     * value is saved to shared preferences.
     */
    override fun updateToken(token1: String?) {
        LogUtils.debugLog(TAG, "update token")
        if (token1 != null && token1.isNotEmpty()) {
            APBSharedPrefrenceUtil.putToken(token1)
        }
    }

    override fun reloadPage() {
        // Methods called from page JavaScript do not run on the main thread, so the reload is
        // posted to the UI thread, where the WebView must be used.
        UiThreadUtil.runOnUiThread {
            binding.subsWebview.reload()
        }
    }

    /**
     * Wraps the application context in a WeakReference for the check; if SIM binding is required,
     * the user is logged out with the SIM binding error message, and the same flag is returned to
     * the caller.
     */
    override fun checkIsSimBindingRequire(): Boolean {
        val isSimBindingRequired =
            SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        if (isSimBindingRequired) {
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
        }
        return isSimBindingRequired
    }

    override fun downloadPDF(path: String?) {

    }

    override fun printPDF(path: String?) {

    }

    override fun setCallTypeData(calltype: String?, entryId: String?) {
        // Empty Override
    }

    override fun scanFaceBiometric(biometricMi: String?, authType: String?) {
        // Empty Override
    }

    override fun scanBarcodes() {
        // Empty Override
    }

    override fun setCameraCallTypeData(calltype: String?) {
        // Empty Override
    }

    override fun fetchCircle(): String {
        return "";
    }

    override fun deleteImage(path: String?) {
        // Empty Override
    }

    override fun openExternalBrowser(url: String?) {
        // Empty Override
    }

    override fun downloadFile(base64: String) {
        // Empty Override
    }

    override fun openCamera() {
        // Empty Override
    }

    override fun openFileFolder() {
        // Empty Override
    }

    override fun printReceiptUsingThermalPrinter(receiptValues: String?) {

    }
    override fun barcodescanning() {
        // Empty Override
    }

    override fun scanBiometric(entryid: String?) {
        // Empty Override
    }

    override fun fetchProfile() {
        // Empty Override
    }

    override fun upgradeFaceAuthApp() {
        // Empty Override
    }

}
