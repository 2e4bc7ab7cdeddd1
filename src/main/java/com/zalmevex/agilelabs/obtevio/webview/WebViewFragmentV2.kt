/*
 * Shows a web page inside a WebView and connects its JavaScript to native code. The URL comes from
 * the fragment arguments, and only whitelisted addresses load inside; any other link is handed to
 * an external app. A geolocation request from the page is parked in geolocationOrigin and
 * geolocationCallback. It then passes through the runtime permission request, an optional
 * location-settings dialog and the settings screen's return, and each path ends by invoking the
 * stored callback once. The JavaScript object "MITRA_ANDROID" lets the page open links, encrypt
 * and decrypt data, read auth values and report a status. That status either ends the session or
 * goes back. onViewCreated configures settings and the chrome client before loadInitialUrl
 * installs the WebViewClient and loads the page.
 */
package com.zalmevex.agilelabs.obtevio.webview

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.apblib.R
import com.google.gson.Gson

import org.json.JSONObject

class WebViewFragmentV2: Fragment() {

    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    private var webSettings: WebSettings? = null
    /**
     * Starts empty and is replaced by the "url" argument when present; a null or empty value means
     * loadInitialUrl loads nothing.
     */
    private var url: String? = ""


    /**
     * Pending geolocation request, shared by the chrome client prompt, the permission result, the
     * settings dialog and onActivityResult; every path that settles it invokes the callback with
     * retain=false, so the WebView asks again on the next request.
     */
    private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Distinct codes let the result handlers tell a permission answer apart from a return from the
     * location settings screen.
     */
    private val FINE_LOCATION_REQUEST_CODE = 10002
    private val GPS_SETTINGS_REQUEST_CODE = 10003

    companion object {

        /**
         * The bundle becomes the fragment arguments as is; onViewCreated reads only its "url" key.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): WebViewFragmentV2 {
            val fragment = WebViewFragmentV2()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Login state is cleared before the dialog appears, so the session ends even if OK is never
     * tapped; returns early when detached because requireActivity would throw.
     */
    private fun showSessionExpiredDialog() {
        if(context == null){
            return
        }
        val app = requireActivity().applicationContext as BaseApp
        val editor = app.getPreferences().edit()
        editor.putBoolean("isLoginEnabled", false)
        editor.putString("userIdentifier", "")
        editor.apply()
        BMDDialogUtils(requireContext()).showAlert(
            "Session Expired.",
            "Please login again.",
            "OK",
            { _, _ ->
                if (activity != null && !requireActivity().isFinishing) {
                    // The clear-task flags leave the splash screen as the only activity on a new
                    // task, so Back cannot return to the expired web page.
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }, "", null
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only index 0 is checked because only ACCESS_FINE_LOCATION is requested; an empty result
        // array, such as from a cancelled request, counts as a denial.
        if (requestCode == FINE_LOCATION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val locationManager =
                    requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Permission is granted but GPS is off, so the answer to the page waits for the
                // outcome of the settings dialog.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showLocationSettingsDialog()
                } else {
                    // Location services are enabled, provide location to the WebView
                    geolocationCallback?.invoke(geolocationOrigin, true, false)
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.no_app_to_open_link,
                    Toast.LENGTH_SHORT
                ).show()
                geolocationCallback?.invoke(geolocationOrigin, false, false)
            }
        } else if (requestCode == GPS_SETTINGS_REQUEST_CODE) {
            // Check again if GPS is enabled
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Location services are enabled, provide location to the WebView
                geolocationCallback?.invoke(geolocationOrigin, true, false)
            } else {
                // Location services still not enabled
                geolocationCallback?.invoke(geolocationOrigin, false, false)
            }
        }
        // The super call comes after the local handling and sees the same arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * resultCode is ignored; the GPS provider state is read again directly, so returning from
     * settings with GPS still off reports false to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_SETTINGS_REQUEST_CODE) {
            // Check again if GPS is enabled and report the result to the WebView
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            geolocationCallback?.invoke(
                geolocationOrigin,
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                false
            )
        }
    }

    private fun showLocationSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.gps_network_not_enabled)
            .setCancelable(false).setPositiveButton(
                R.string.open_location_settings
            ) { dialog, which ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // The GPS code routes the return from the settings screen to onActivityResult for
                // the re-check.
                startActivityForResult(intent, GPS_SETTINGS_REQUEST_CODE)
            }
            .setNegativeButton(R.string.no) { dialog, id ->
                Toast.makeText(
                    requireActivity(),
                    R.string.location_permission_denied_message,
                    Toast.LENGTH_SHORT
                ).show()
                // The dialog is not cancelable, so this button or the settings button is the only
                // way out, and both settle the pending callback.
                geolocationCallback?.invoke(geolocationOrigin, false, false)
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_webview, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        progressBar?.visibility = View.VISIBLE
        if (arguments != null && requireArguments().containsKey("url")) {
            url = requireArguments().getString("url")
        }

        webView = view.findViewById(R.id.webV)

        webSettings = webView?.settings

        if(webView?.settings != null){
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        // JavaScript is required for the MITRA_ANDROID bridge, and geolocation must be enabled for
        // onGeolocationPermissionsShowPrompt to be called.
        webSettings?.javaScriptEnabled = true
        webSettings?.allowFileAccess = true
        webSettings?.domStorageEnabled = true
        webSettings?.setGeolocationEnabled(true);

        webView?.webChromeClient = object : WebChromeClient() {
            // Returning true marks the message as handled after it is logged under the "WebView"
            // tag.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("WebView", consoleMessage.message())
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Any earlier pending request is dropped first, so a late result cannot answer a
                // newer prompt with an older callback.
                geolocationOrigin = null
                geolocationCallback = null

                // There are three routes: permission missing with a rationale shows an explanation
                // and then requests; permission missing without one requests at once; permission
                // already granted goes straight to the GPS check.
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is not granted, request it
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // Show an explanation to the user
                        AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.location_permission_message)
                            .setPositiveButton(
                                android.R.string.ok
                            ) { dialog, which ->
                                geolocationOrigin = origin
                                geolocationCallback = callback
                                // Request the permission after showing the explanation
                                requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    FINE_LOCATION_REQUEST_CODE
                                )
                            }
                            .show()
                    } else {
                        // No explanation needed, request the permission
                        geolocationOrigin = origin
                        geolocationCallback = callback
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            FINE_LOCATION_REQUEST_CODE
                        )
                    }
                } else {
                    // Permission is already granted, set the origins state to the callback here
                    geolocationOrigin = origin
                    geolocationCallback = callback
                    val locationManager =
                        requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // Location services are not enabled, show a dialog to the user
                        showLocationSettingsDialog()
                    } else {
                        // GPS is already on, so the page gets an immediate grant with no dialog.
                        geolocationCallback?.invoke(origin, true, false)
                    }
                }
            }
        }

        // Bridge methods run on a WebView background thread, not the UI thread, so both branches
        // switch with runOnUiThread before touching dialogs or navigation.
        webView?.addJavascriptInterface(WebAppInterface(activity, object : WebAppInterface.WebCallBackListener {
            override fun onStatusReceived(status: String?) {
                // "401" means the token has expired
                if (status == "401") {
                    activity?.runOnUiThread {
                        showSessionExpiredDialog()
                    }
                } else{
                    activity?.runOnUiThread {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }), "MITRA_ANDROID")

        // With LOAD_NO_CACHE every load goes to the network instead of using cached responses.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        loadInitialUrl(url)
    }

    /**
     * A null or empty URL leaves the WebView blank and the progress bar visible, because no client
     * is installed and nothing loads.
     */
    private fun loadInitialUrl(url: String?) {
            if (url?.isNotEmpty() == true){
                // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot pull http subresources.
                webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webView?.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The progress bar is hidden when the page finishes loading.
                        progressBar?.visibility = View.GONE
                    }
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        // This overload also fires for failed subresources, so any resource error
                        // hides the progress bar even if the main page is still loading.
                        progressBar?.visibility = View.GONE
                    }
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        // Returning true in both branches means the WebView never runs its default
                        // navigation; whitelisted links are loaded explicitly and all others go to
                        // an external app.
                        if (BaseApp.getInstance().isWhitelistedDomain(url)) {
                            view.loadUrl(url)
                        } else {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // When no app can open the link, it is only logged and the page
                                // stays where it is.
                                Log.d("WebView", "No activity found for url")
                            }
                        }
                        return true
                        // then it is not handled by default action
                    }

                }
                webView?.settings?.javaScriptEnabled = true

                // The initial URL must pass the same whitelist; otherwise only a toast appears and
                // the progress bar stays visible.
                if (BaseApp.getInstance()
                        .isWhitelistedDomain(url)
                ) {
                    webView?.loadUrl(url);
                } else {
                    Toast.makeText(
                        BaseApp.getAppContext(),
                        context?.resources?.getString(R.string.unknown_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * activity may be null, so each method that needs it checks it first; the listener carries
     * page status back to the fragment.
     */
    class WebAppInterface( private val activity: Activity?,
                           private val listener: WebCallBackListener  ) {

        interface WebCallBackListener {
           fun onStatusReceived(status: String?)
        }

        @JavascriptInterface
        fun openLinkInExternalBrowser(url: String?) {
            // Without an activity there is nothing to start an intent from, so the call does
            // nothing.
            activity?:return
            if(url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            }else{
                Toast.makeText(activity,"Url is empty", Toast.LENGTH_SHORT).show()
            }
        }
        @JavascriptInterface
        fun navigateHome(status :String?) {
            // The status is passed through unchanged; the fragment's listener decides between
            // expiry and Back.
            listener.onStatusReceived(status);
        }
        @JavascriptInterface
        fun getEncryptedData(requestObj : String) :String{
            var jsonObject = JSONObject()
            // Whole seconds with "000" appended give a millisecond-style value with the sub-second
            // part zeroed, stored as a string; for example, 1700000123456 ms becomes
            // "1700000123000".
            jsonObject.put("timestamp", "${System.currentTimeMillis()/1000}000")
            // requestObj is stored as a string value, so any JSON it holds ends up escaped inside
            // "data" rather than nested as an object.
            jsonObject.put("data",requestObj)
            // The JSON text is passed to encryptToBase64 with APP_NAME.MITRA, and that call's
            // result is returned to the page as is.
            return NativeEncryptionUtils.encryptToBase64(BaseApp.getAppContext(),jsonObject.toString(), NativeEncryptionUtils.APP_NAME.MITRA)
        }

        @JavascriptInterface
        fun getDecryptedData(str: String) :String? {
            // The result can be null, and the page receives it as such.
            return NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(),str,NativeEncryptionUtils.APP_NAME.MITRA)
        }
        @JavascriptInterface
        fun getAuthJson() : String{
            // The result looks like {"authToken":"…","userIdentifier":"…"}; key order follows
            // HashMap iteration, so the page should read the values by name.
            val authObject = HashMap<String, String>()
            val token: String = BaseApp.getInstance().getJwtToken()
            authObject["authToken"] = token
            val userIdentifier:String= BaseApp.getInstance().getUserIdentifier()
            authObject["userIdentifier"] = userIdentifier
            return Gson().toJson(authObject)
        }

    }
}
