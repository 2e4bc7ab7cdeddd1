/*
 * Hosts the micro-ATM web page in a WebView and acts as the native side of its JavaScript bridge.
 * During init the fragment inflates its binding, configures the WebView from the URL in its
 * arguments, registers itself as every callback on one MAtmWebViewInterface, and loads the page
 * only when the URL passes the https host check. Calls from the page then drive native work:
 * ending the session, opening a browser, printing, location checks, re-authentication, a balance
 * refresh through ProfileFetchTask and an Otto event, and saving a Base64 TDS report. The report
 * data is held in fields across the storage-permission prompt, and the outcome is posted back to
 * the page as a status code.
 */
package com.garnerex.aeps.feature.microatm.view.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMatmWebViewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.print.MATMPrinterActivity
import com.garnerex.core.ActivityUtils
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

class MAtmWebViewFragment : MAtmBaseFragment(), MAtmWebViewInterface.MAtmOpenBrowserUrlCallback,
    MAtmWebViewInterface.MAtmCloseCurrentSession, MAtmWebViewInterface.MAtmLocationCheckCallback,
    MAtmWebViewInterface.MAtmPrintReceiptCallback, MAtmWebViewInterface.MAtmFetchBalanceCallback,
    MAtmWebViewInterface.MAtmInvalidTokenCallback,
    MAtmWebViewInterface.MAtmDownloadTDSCallback, SimBindingCheckCallback {
    /**
     * Name under which the bridge object is exposed to the page's JavaScript; the same label is
     * used when it is added and when it is removed.
     */
    val REACT_IO_JS_INTERFACE_LABEL_MATM = "APBL_MATM_WebView_React"
    /**
     * Marker that fetchBalance looks for inside balanceInfo before it starts a profile fetch.
     */
    val SB = "SB"
    private val webViewInterface = MAtmWebViewInterface()
    /**
     * Pending report data, kept between downloadTDS and onRequestPermissionsResult so the save can
     * resume once the user answers the permission prompt.
     */
    private var base64TDSString = ""
    private var tdsFileName = ""
    private var _binding: FragmentMatmWebViewBinding? = null
    /**
     * Throws once _binding has been cleared in onDestroyView, so it must only be read while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var webView: WebView
    private lateinit var progressView: ProgressBar
    private lateinit var webUrl: String

    /**
     * Called from the page to end the session by finishing the host activity; nothing happens if
     * the fragment is detached.
     */
    override fun onCloseCurrentSession() {
        if (activity != null) {
            activity?.let { context ->
                activity?.finish()
            }
        }
    }

    /**
     * Device state changes from the page are only logged; the value itself is not used.
     */
    override fun deviceState(value: PosDeviceState) {
        MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, MAtmConstants.MATM_DEVICE_STATE_CHANGED, null)
    }

    /**
     * Starts a balance refresh only when a token is stored, it differs from the default token and
     * balanceInfo contains "SB". The task runs on the shared executor, and its result arrives in
     * onProfileFetched, which also dismisses the loading dialog shown here.
     */
    override fun fetchBalance(balanceInfo: String?) {
        val token = APBSharedPrefrenceUtil.getToken()
        if (token != null && token != MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE
            && balanceInfo?.contains(SB) == true
        ) {
            DialogUtil.showLoadingDialog(activity)
            val profileRequestDTO = ProfileRequestDTO()
            profileRequestDTO.setChannel("RAPP")
            profileRequestDTO.setFeSessionId(Util.sessionId())
            profileRequestDTO.setLanguageId("001")
            ThreadUtils.getDefaultExecutorService().submit(
                ProfileFetchTask(
                    profileRequestDTO
                )
            )
        }
    }

    /**
     * Returns the saved login coordinates as "lat = x, long = y" only when fine location is
     * granted, location is enabled and both LocationUtil checks pass. When the checks fail, an
     * error alert is shown and null is returned; when permission or location is missing, null is
     * returned with no alert.
     */
    override fun locationCheckCall(input: String?): String? {
        var lat: String? = null
        var lon: String? = null
        if (PermissionUtil.checkPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && Util.isLocationEnabled(
                activity
            )
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                lat = APBSharedPrefrenceUtil.getLoginLocationLatitude()
                lon = APBSharedPrefrenceUtil.getLoginLocationLongitude()
                return "lat = $lat, long = $lon"
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        }
        return null
    }

    /**
     * Opens the URL handed over by the page in an external app through an ACTION_VIEW intent.
     */
    override fun openBrowserUrl(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }

    /**
     * A null argument leaves the previously stored value in place, so a later call can reuse an
     * earlier name or payload.
     */
    override fun downloadTDS(base64TDSString: String?, tdsFileName: String?) {
        if (base64TDSString != null) {
            this.base64TDSString = base64TDSString
        }
        if (tdsFileName != null) {
            this.tdsFileName = tdsFileName
        }
        requestPermission()
    }

    /**
     * Clears the stored two-factor token and reopens MAtmHomeActivity with OPEN_TWO_FACTOR set, so
     * the user goes through the second factor again.
     */
    override fun invalidToken() {
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, "")
        val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
        intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, true)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }

    // Returns 1001 when the file was written, 1002 when it already exists, 1003 on error
    private fun decodeAndSaveData(base64String: String?, file: File): Int {
        val decodedString = Base64.decode(
            base64String, Base64.DEFAULT
        )
        var fos: FileOutputStream
        return try {
            // An existing file is never overwritten; returning early here yields 1002 without
            // writing anything.
            if (!file.exists()) {
                fos = FileOutputStream(file)
            } else {
                return 1002
            }
            fos.write(decodedString)
            fos.flush()
            fos.close()
            1001
        } catch (e: Exception) {
            LogUtils.debugLog(APBLibApp.TAG, "Exception$e")
            1003 //failed
        }
    }

    /**
     * Runs on the caller's thread. Status updates go through runOnUiThread, so if the fragment has
     * no activity the page gets no status at all.
     */
    private fun downloadFileFromBase64String(base64String: String, tdsFileName: String) {
        DialogUtil.showLoadingDialog(requireContext())
        val fileFolder = File(Util.getMitraAppFileDirectoryPath(), Util.TDS_REPORT_FOLDER)
        if (!fileFolder.exists()) {
            fileFolder.mkdirs()
        }
        val file = File(fileFolder, tdsFileName)
        // The containment check happens before any bytes are decoded. For example, a name of
        // "../x.pdf" resolves outside the report folder, so the result is 1003 and no file is
        // written.
        val isSuccessful: Int = if (isInsideFolder(fileFolder, file)) {
            decodeAndSaveData(base64String, file)
        } else {
            1003
        }
        DialogUtil.dismissLoadingDialog()
        when (isSuccessful) {
            1001 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus("0")
                    Util.showSnackBar(
                        binding.matmLogWebView, resources.getString(
                            R.string.report_downloaded_successfully
                        ) + Util.getRelativeFilePath(file)
                    )
                }
            }

            1002 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus("2")
                }
            }

            1003 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus("1")
                }
            }
        }

    }


    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            // The separator is appended so that a sibling such as ".../TDS_REPORTS2/a.pdf" does
            // not pass as a child of ".../TDS_REPORTS". Canonical paths resolve "..", so traversal
            // segments are judged by where they really point.
            val folderPath = folder.canonicalPath + File.separator
            file.canonicalPath.startsWith(folderPath)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Must run after the binding is inflated, because setWebViewProperties reads both views and
     * loads the page.
     */
    private fun initViews() {
        webView = binding.matmLogWebView
        progressView = binding.matmLogProgressDialog
        setWebViewProperties()
    }

    /**
     * Accepts only https URLs whose host equals one of the listed constants exactly. For example,
     * an http URL on an allowed host returns false. Malformed input or input that cannot be turned
     * into a URI also leaves the result false.
     */
    private fun isValidURL(url: String): Boolean {
        var flag = false
        try {
            val uri = URL(url).toURI()
            val host = uri.host
            val scheme = uri.scheme
            MAtmLogger.e("HOST", host, null)
            if (scheme == MAtmConstants.SCHEME_HTTPS && (host == MAtmConstants.SIT_HOST || host == MAtmConstants.PRE_PROD_HOST || host == MAtmConstants.PROD_HOST || host == MAtmConstants.WEB_HOST || host == MAtmConstants.UAT_HOST)) {
                flag = true
            }
        } catch (ignored: MalformedURLException) {
        } catch (ignored: URISyntaxException) {
        }
        return flag
    }

    private fun loadWebView(webUrl: String) {
        webView.webViewClient = WebViewClientPayment(
            activity,
            true,
            "",
            "Loading ...."
        )
        webView.webChromeClient = object : WebChromeClient() {}
        // Posting defers the load to the view's message queue, so it runs after the current setup
        // work has finished on the UI thread.
        webView.post { webView.loadUrl(webUrl) }
    }

    /**
     * Picks the storage permission by API level: write access below R, read access from R up to
     * but not including TIRAMISU, and no check on TIRAMISU and above, where the save starts at
     * once. Request code 105 ties the prompt to onRequestPermissionsResult, which resumes the
     * save.
     */
    private fun requestPermission() {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                PermissionUtil.getPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.explain_storage_permission),
                    105
                )
                return
            }
        } else if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                PermissionUtil.getPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.explain_storage_permission),
                    105
                )
                return
            }
        }
        downloadFileFromBase64String(base64TDSString, tdsFileName)
    }

    @RequiresApi
    private fun sendDataPort(value: String) {
        // Creates a connected pair of ports. The value is posted to the page as the message data,
        // with ports[1] transferred along with it.
        val ports: Array<WebMessagePort> = webView.createWebMessageChannel()
        val targetOrigin = Uri.parse("*")
        webView.postWebMessage(WebMessage(value, arrayOf(ports[1])), targetOrigin)
    }

	@SuppressLint("JavascriptInterface")
    private fun setJsInterface(change: String?) {
        if (!StringUtils.isEmpty(change)) {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)
            webViewInterface.setMAtmDownloadTDSCallback(this)
            webViewInterface.setSimBindingCheckCallback(this)
            webView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL_MATM)
        } else {
            webView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL_MATM)
        }
    }

	@SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewProperties() {
        val settings = webView.settings
        // Clears history, form data and cache before each configuration, so nothing from an
        // earlier page carries over.
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        if (arguments != null) {
            webUrl = requireArguments().getString(MAtmConstants.MATM_WEB_VIEW_URL).toString()
        }
        if (activity != null) {
            // JavaScript, DOM storage, geolocation and the bridge are enabled only for URLs that
            // SecurityUtil accepts; otherwise the bridge is removed and scripting is switched off.
            if (SecurityUtil.isTrustedUrl(webUrl)) {
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setGeolocationEnabled(true)
                webView.addJavascriptInterface(
                    webViewInterface,
                    REACT_IO_JS_INTERFACE_LABEL_MATM
                )
                settings.javaScriptEnabled = true
                setJsInterface("enable")
            } else {
                webView.removeJavascriptInterface(
                    REACT_IO_JS_INTERFACE_LABEL_MATM
                )
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }

        }

        // A second, separate check from the trust check above: the URL must also pass isValidURL,
        // or the user is sent home with an invalid-host message and nothing is loaded.
        if (arguments != null) {
            val webUrl = requireArguments().getString(MAtmConstants.MATM_WEB_VIEW_URL)
            if (webUrl != null) {
                if (isValidURL(webUrl)) {
                    loadWebView(webUrl)
                } else {
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                    showToastMessage(getString(R.string.matm_invalid_host))
                    return
                }
            }
        }
    }

    // Status passed to the page: "0" downloaded, "1" failed, "2" already exists
    private fun updateDownloadStatus(filePath: String) {
        // From M onward the status is delivered as a web message; below M it is passed straight
        // into the page's getDownloadStatus function.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(filePath)
        } else {
            webView.evaluateJavascript("javascript:getDownloadStatus($filePath)", null)
        }
    }

    /**
     * Receives the result of the ProfileFetchTask started in fetchBalance. It first dismisses the
     * loading dialog, then stores the current balance under "Retailer Balance" and updates the
     * toolbar. A missing response, missing DTO, missing balance or any exception only logs the
     * same update error.
     */
    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        try {
            DialogUtil.dismissLoadingDialog()
            val profileServiceResponse = profileFetchEvent.getResponse()
            if (profileServiceResponse != null) {
                val responseDTO: ProfileResponseDTO? = profileServiceResponse.getResponseDTO()
                if ((responseDTO != null) &&
                    (responseDTO.getCurrentBal() != null)
                ) {
                    APBSharedPrefrenceUtil.putString(
                        "Retailer Balance",
                        responseDTO.getCurrentBal()
                    )
                    try {
                        (activity as MAtmHomeActivity?)!!.setToolBarBalance(-999)
                    } catch (e: Exception) {
                        MAtmLogger.e(
                            MAtmConstants.MATM_WEB_VIEW,
                            getString(R.string.balance_retailer_update_error),
                            null
                        )
                    }
                } else {
                    MAtmLogger.e(
                        MAtmConstants.MATM_WEB_VIEW,
                        getString(R.string.balance_retailer_update_error),
                        null
                    )
                }
            } else {
                MAtmLogger.e(
                    MAtmConstants.MATM_WEB_VIEW,
                    getString(R.string.balance_retailer_update_error),
                    null
                )
            }
        } catch (e: Exception) {
            MAtmLogger.e(
                MAtmConstants.MATM_WEB_VIEW,
                getString(R.string.balance_retailer_update_error),
                null
            )
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Dismissed here as well, so a dialog from a pending balance fetch or file save does not
        // outlive the fragment.
        DialogUtil.dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Always reports that back navigation is allowed.
     */
    override fun canGoBack(): Boolean {
        return true
    }

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before initViews, which reads it; by the time this returns, the
        // page is already configured and its load has been queued.
        _binding = FragmentMatmWebViewBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun checkIsSimBindingRequire(): Boolean {
        // When SIM binding is required, the user is logged out with the SIM-binding error message.
        // The same flag is returned to the caller.
        val simbindingCheck = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        if (simbindingCheck) {
            val message = ResponseError.SIM_BINDING_ERROR.message
            CommonUtils.logoutUser(true, message)
        }
        return simbindingCheck
    }



    /**
     * Opens the printer screen with the RRN from the page and the micro-ATM service title.
     */
    override fun printReceipt(rrnData: String?) {
        val printIntent = Intent(requireActivity(), MATMPrinterActivity::class.java)
        printIntent.putExtra(MAtmConstants.RRN_NUMBER, rrnData)
        printIntent.putExtra(MAtmConstants.TITLE, getString(R.string.micro_atm_service))
        ActivityUtils.startSecureActivity(requireActivity(), printIntent)
    }

    override fun onStart() {
        super.onStart()
        (activity as MAtmHomeActivity).hideTitle()
    }

    override fun onStop() {
        (activity as MAtmHomeActivity).showtitle()
        DialogUtil.dismissLoadingDialog()
        super.onStop()
    }

    /**
     * Only request code 105 is handled here. When permission is granted, the stored report data is
     * saved. When it is denied, a flag keyed by the permission name is stored and the permission
     * is requested again: write access below R or from TIRAMISU on, read access in between.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 105) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFileFromBase64String(base64TDSString, tdsFileName)
            } else {
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion < Build.VERSION_CODES.R || sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    APBSharedPrefrenceUtil.putBoolean(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        true
                    )
                    PermissionUtil.getPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission),
                        105
                    )
                } else {
                    APBSharedPrefrenceUtil.putBoolean(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        true
                    )
                    PermissionUtil.getPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission),
                        105
                    )
                }
            }
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.WEB_VIEW
    }
}
