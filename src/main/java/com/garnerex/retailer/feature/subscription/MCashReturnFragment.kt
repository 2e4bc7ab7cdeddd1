/*
 * Hosts the M-Cash return page in a WebView and answers the page's bridge calls through
 * CommonWebviewListener. onCreateView registers the fragment on the event bus and inflates the
 * binding. onViewCreated sets the title, starts a background lookup of the distributor number when
 * none is stored, and then calls init to configure the WebView and load the M-Cash URL. Background
 * task results arrive as bus events in the @Subscribe methods, which dismiss the loading dialog
 * and store values in shared preferences. The bus registration is released in onDetach, and the
 * binding is cleared in onDestroy.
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
import android.widget.Toast

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.zalmevex.apblib.webview.SBAOnboardListener
import com.zalmevex.apblib.webview.WebAppInterface
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.core.utils.CommonWebClient
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent
import com.garnerex.retailer.feature.login.task.GetCheckRetChargeTask
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.facebook.react.bridge.UiThreadUtil
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

class MCashReturnFragment : FragmentAPBBase(), CommonWebviewListener {

    /**
     * Set in onAttach only when the host activity implements SBAOnboardListener, and cleared in
     * onDetach; otherwise it stays null.
     */
    private var listener: SBAOnboardListener? = null
    private var TAG: String = MCashReturnFragment::class.java.name



    /**
     * Holds a value from onCreateView until onDestroy; reading binding outside that window throws
     * NullPointerException through the !! below.
     */
    private var _binding: FragmentCommonWebviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Shows a loading dialog and runs GetCheckRetChargeTask on the single-threaded executor. The
     * dialog is dismissed, and the distributor number saved under "disNumber", in
     * onGetChargeAmount when the task's result event arrives on the bus.
     */
    private fun getDistributerNumber() {
        DialogUtil.showLoadingDialog(requireContext())
        ThreadUtils.getSingleThreadedExecutor()
            .submit(GetCheckRetChargeTask())
    }


    /**
     * Prepares the WebView before the first load. It hides the action bar, wipes history, form
     * data and caches so no earlier session's content is reused, applies the web settings, and
     * wires swipe-to-refresh to reload the same URL.
     */
    private fun init() {

        if (activity != null) {
            activity?.actionBar?.hide()
        }

        binding.subsWebview.clearHistory()
        binding.subsWebview.clearFormData()
        binding.subsWebview.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // Infix and binds tighter than !=, so this compares the masked flags with 0; the result is
        // true only when FLAG_DEBUGGABLE is set, and in that case web contents debugging is
        // switched off.
        val isDebuggable = 0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        val webSettings: WebSettings = binding.subsWebview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setGeolocationEnabled(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The JS bridge is only exposed to the trusted M-Cash page
        if (SecurityUtil.isTrustedUrl(APBLibApp.getWebMcashUrl())) {
            // The bridge is added only while an activity is present, because WebAppInterface is
            // built from that activity together with this fragment as its listener; the page
            // reaches it under the name APBL_Retailer_React.
            val act = activity
            act?.let {
                binding.subsWebview.addJavascriptInterface(
                    WebAppInterface(
                        it, this
                    ), "APBL_Retailer_React"
                )
            }

        } else {
            // For a URL that fails the check, the bridge name is removed and JavaScript and DOM
            // storage are turned off, so the page can neither run scripts nor reach native code.
            binding.subsWebview.removeJavascriptInterface("APBL_Retailer_React")
            webSettings.javaScriptEnabled = false
            webSettings.domStorageEnabled = false
        }

        binding.subsWebview.setWebViewClient(
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            })
        binding.subsWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants geolocation to the requesting origin; the third argument false means
                // WebView does not remember the grant, so the callback is invoked again on each
                // request.
                callback.invoke(origin, true, false)
            }
        })

        val url = APBLibApp.getWebMcashUrl()
        loadWebView(url)

        // Pull-to-refresh reloads the current M-Cash URL and stops the spinner at once, without
        // waiting for the page to finish loading.
        binding.swipeRefreshLayout.setOnRefreshListener {

            val url1 = APBLibApp.getWebMcashUrl()
            loadWebView(url1)
            binding.swipeRefreshLayout.isRefreshing = false
        }

    }


    /**
     * Each load installs a new CommonWebClient tied to this WebView and a chrome client that
     * grants geolocation, replacing any clients set before, and then loads url. It is called from
     * init, from the refresh listener and from reloadPage.
     */
    private fun loadWebView(url: String) {


        val webClient = CommonWebClient(requireContext(), binding.subsWebview)
        binding.subsWebview.setWebViewClient(webClient)

        binding.subsWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                callback.invoke(origin, true, false)
            }
        })

        binding.subsWebview.loadUrl(url)


    }

    /**
     * Checks SIM binding against the application context. When binding is required, the user is
     * logged out with the SIM binding error message and true is returned.
     */
    override fun checkIsSimBindingRequire(): Boolean {
        val isSIMBinding =
            SimBindingUtils.isSimBindingRequired(WeakReference<Context>(APBLibApp.context))
        if (isSIMBinding) {
            val errorMsg = ResponseError.SIM_BINDING_ERROR.message
            CommonUtils.logoutUser(true, errorMsg)
        }
        return isSIMBinding
    }

    override fun deleteImage(path: String?) {

    }

    override fun openCamera() {

    }

    override fun scanBarcodes() {

    }

    override fun barcodescanning() {

    }

    /**
     * Returns the stored circle, or an empty string when none has been saved.
     */
    override fun fetchCircle(): String {
        return APBSharedPrefrenceUtil.getString("circle", "")
    }

    /**
     * Starts a profile fetch on the default executor with a RAPP request for the current session.
     * onProfileFetched receives the result and dismisses the dialog shown here.
     */
    override fun fetchProfile() {
        val profileRequestDTO = ProfileRequestDTO().apply {
            channel = "RAPP"
            feSessionId = Util.sessionId()
            languageId = "001"
        }

        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequestDTO))

    }

    /**
     * WebView methods must run on the UI thread, so the reload is posted there before loadWebView
     * touches the WebView.
     */
    override fun reloadPage() {

        UiThreadUtil.runOnUiThread {
            val url1 = APBLibApp.getWebMcashUrl()
            loadWebView(url1)
        }
    }


    /**
     * A token is stored only when it is non-null and non-empty; a null or empty token leaves the
     * stored one unchanged.
     */
    override fun updateToken(token: String?) {
        LogUtils.debugLog(TAG, "update token :: $token")
        token?.let {
            if (it.isNotEmpty()) {
                APBSharedPrefrenceUtil.putToken(token)
            }
        }
    }


    override fun openFileFolder() {

    }

    override fun downloadFile(base64Content: String) {
    }

    override fun downloadPDF(base64Content: String?) {

    }

    override fun printPDF(base64Content: String?) {

    }

    override fun printReceiptUsingThermalPrinter(bitmapString: String?) {

    }

    override fun openExternalBrowser(msg: String?) {

    }

    override fun getEventJourneyName(): FirebaseJourneyName? {

        return null
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.RETURN_MCASH
    }

    override fun setCallTypeData(tag: String?, id: String?) {

    }

    override fun setCameraCallTypeData(tag: String?) {

    }

    /**
     * Logs a click event named from BACK_PRESS followed by _BTN, then finishes the whole host
     * activity rather than popping only this fragment.
     */
    override fun goBack() {
        if (activity != null) {
            eventClick(FirebaseEventType.BACK_PRESS.name + FirebaseEventType._BTN)
            activity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SBAOnboardListener) {
            listener = activity as SBAOnboardListener?
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables screen recording for the host activity as soon as the fragment is created,
        // before any view exists.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pairs with the unregister in onDetach; the @Subscribe handlers receive task results only
        // while the fragment is registered.
        BusProvider.getInstance().register(this)
        _binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * Stops loading, swaps in a plain WebViewClient, and drops the chrome client, key listener and
     * the APBL_Retailer_React bridge before the binding is cleared.
     */
    override fun onDestroy() {

        binding.subsWebview.stopLoading()
        binding.subsWebview.setWebViewClient(WebViewClient())
        binding.subsWebview.setWebChromeClient(null)
        binding.subsWebview.setOnKeyListener(null)
        binding.subsWebview.removeJavascriptInterface("APBL_Retailer_React")

        super.onDestroy()
        _binding = null
    }


    override fun upgradeFaceAuthApp() {

    }

    /**
     * Unregisters from the bus, matching the registration made in onCreateView.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        BusProvider.getInstance().unregister(this)
    }

    override fun scanFaceBiometric(url: String?, redirect_uri: String?) {

    }

    override fun scanBiometric(data: String?) {

    }
    /**
     * Handles the GetCheckRetChargeTask result and always dismisses the dialog first. It stores
     * the parent's natlId as "disNumber" only when meta.code is "0" and both parent and natlId are
     * present. Any other result stores nothing, so the next onViewCreated starts the lookup again.
     */
    @Subscribe
    fun onGetChargeAmount(result: GetRetChargeAmountResultEvent?) {
        DialogUtil.dismissLoadingDialog()
        if (result != null && result.response != null) {
            val commonResponse = result.response
            val responseDTO = commonResponse?.responseDTO
            if (responseDTO != null) {
                if (responseDTO.meta.code.equals("0", ignoreCase = true)) {
                    if (responseDTO.data.parent != null && responseDTO.data.parent.natlId != null) {
                        APBSharedPrefrenceUtil.putString(
                            "disNumber",
                            responseDTO.data.parent.natlId?:""
                        )
                    }
                }
            }
        }
    }

    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val profileResponse = profileFetchEvent.response
        if (profileResponse != null) {
            val responseDTO = profileResponse.responseDTO
            if (responseDTO != null && responseDTO.currentBal != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.currentBal)
                try {
                    (activity as APBActivity?)!!.setToolBarBalance()
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        getString(R.string.retailer_balance_not_update),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.balance_retailer_update_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                activity,
                getString(R.string.balance_retailer_update_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWebviewTitle.text = "Return M-Cash"

        // A missing or empty "disNumber" triggers the lookup; once onGetChargeAmount stores a
        // value, later views skip it.
        val distributerM = APBSharedPrefrenceUtil.getString("disNumber", "")


        if (distributerM == null || distributerM.isEmpty()) {
            getDistributerNumber()
        }

        init()
    }




}
