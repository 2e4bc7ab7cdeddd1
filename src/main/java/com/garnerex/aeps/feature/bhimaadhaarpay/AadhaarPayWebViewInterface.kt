/*
 * Bridges a WebView page to the host app: the page calls the @JavascriptInterface methods, and the
 * host code supplies listeners and data through the plain setters. Most page calls just forward
 * their arguments to the matching listener. If that listener is missing, the call does nothing, or
 * returns null when it has a result. A few methods answer the page directly from shared
 * preferences, device utilities and SIM-binding utilities. Android calls the annotated methods on
 * a WebView background thread rather than the main thread, so every forwarded listener runs on
 * that thread. The host must register listeners before the page needs them.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay

import android.webkit.JavascriptInterface
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.ref.WeakReference

class AadhaarPayWebViewInterface {

    /**
     * Each listener field starts null and holds one host-registered object. A later setter call
     * replaces it, so only the most recently registered listener receives a given page event.
     */
    private var mAadhaarValidatedCallback: AadhaarValidatedCallback? = null
    private var mBannerClickCallback: BannerClickCallback? = null
    private var mCloseCurrentSession: CloseCurrentSession? = null
    private var mShareReceiptCallback: ShareReceiptCallback? = null
    private var mPrintReceiptCallback: PrintReceiptCallback? = null
    private var mShareReceiptCallbackWithData: ShareReceiptCallbackWithData? = null
    private var mPrintReceiptCallbackWithData: PrintReceiptCallbackWithData? = null
    private var mOpenFingerPrintScreen: OpenFingerPrintScreen? = null
    private var mHandleFingerPrintFromView: HandleFingerPrintFromView? = null
    private var mOpenFaceAuthScreen: OpenFaceAuthScreen? = null
    private var mUpdateFaceRDApp: UpdateFaceRDApp? = null
    /**
     * Profile text set by the host and handed to the page unchanged by getRetailerProfileData; it
     * stays null until setRetailerProfileData is called.
     */
    private var mRetailerProfileData: String? = null
    private var mFetchBalanceCallback: FetchBalanceCallback? = null
    private var mHomeButtonCallback: HomeButtonCallback? = null
    private var mMerchantOnBoardedCallback: MerchantOnBoardedCallback? = null
    private var mOpenBrowserUrlCallback: OpenBrowserUrlCallback? = null
    /**
     * Starts true and changes only when the page calls allowBack.
     */
    private var mIsBackAllowed = true
    private var mLocationCheckCallback: LocationCheckCallback? = null
    private var forceOpenKeyboard: ForceOpenKeyboard? = null
    private var downloadTDS: DownloadTDS? = null
    private var redirectToProfile: RedirectToProfile? = null
    /**
     * Shares its name with both setFlagToNavigateToHome methods below. The overload taking the
     * interface writes this field, and the Boolean overload called from the page reads it.
     */
    private var setFlagToNavigateToHome: SetTransactionStatusScreenFlag? = null
    private var invokeMerchantSettlement: InvokeMerchantSettlement? = null
    private var reloadListeners: HandlePageReload? = null

    interface BannerClickCallback {
        fun onBannerClick(customerId: String?, useCase: String?)
    }

    interface CloseCurrentSession {
        fun onCloseCurrentSession()
    }

    interface OpenFingerPrintScreen {
        fun onOpenFingerPrintScreen()
    }

    interface HandleFingerPrintFromView {
        fun handleFingerPrintFromView()
    }

    interface OpenFaceAuthScreen {
        fun onFaceAuthScreen(webRequest: String?)
    }

    interface UpdateFaceRDApp {
        fun updateFaceRDApp()
    }

    interface ShareReceiptCallback {
        fun shareReceipt(rrnNumber: String?)
    }

    interface PrintReceiptCallback {
        fun printReceipt(rrnNumber: String?)
    }

    interface ShareReceiptCallbackWithData {
        fun invokeShareReceiptWithImage(imageString: String?)
    }

    interface PrintReceiptCallbackWithData {
        fun invokePrintReceiptWithImage(imageString: String?)
    }

    interface FetchBalanceCallback {
        fun fetchBalance(transactionType: String?)
    }

    interface HomeButtonCallback {
        fun homeButtonClicked()
    }

    interface MerchantOnBoardedCallback {
        fun merchantOnBoarded(onBoarded: Boolean)
    }

    interface OpenBrowserUrlCallback {
        fun openBrowserUrl(url: String?)
    }

    /**
     * Unlike most listeners here, this one returns a value. aadhaarValidatedCallback passes that
     * value straight back to the page as the synchronous result of the JavaScript call.
     */
    interface AadhaarValidatedCallback {
        fun isAadhaarValidatedCall(): String?
    }

    /**
     * Its returned string becomes the result of locationCheckCallback, or null reaches the page
     * when no listener is set.
     */
    interface LocationCheckCallback {
        fun locationCheckCall(): String?
    }

    interface ForceOpenKeyboard {
        fun forceOpenKeyboard()
    }

    interface DownloadTDS {
        fun downloadTDS(pdfString: String?, fileName: String?)
    }

    interface RedirectToProfile {
        fun redirectToProfile()
    }

    interface SetTransactionStatusScreenFlag {
        fun setFlagToNavigateToHome(flag: Boolean)
    }

    interface InvokeMerchantSettlement {
        fun invokeMerchantSettlement()
    }

    interface HandlePageReload {
        fun reloadPage()
    }

    /**
     * Checks the shared context first, so NetworkUtils is consulted only once APBLibApp has a
     * context. With no context the page gets false.
     */
    @JavascriptInterface
    fun isNetworkConnected(): Boolean {
        return APBLibApp.context != null && NetworkUtils.isConnected()
    }

    fun setAadhaarValidatedCallback(aadhaarValidatedCallback: AadhaarValidatedCallback) {
        mAadhaarValidatedCallback = aadhaarValidatedCallback
    }


    fun setBannerClickCallback(bannerClickCallback: BannerClickCallback) {
        mBannerClickCallback = bannerClickCallback
    }

    fun setSessionCloseCallback(closeCurrentSession: CloseCurrentSession) {
        mCloseCurrentSession = closeCurrentSession
    }

    fun setShareReceiptCallback(shareReceiptCallback: ShareReceiptCallback) {
        mShareReceiptCallback = shareReceiptCallback
    }

    fun setPrintReceiptCallback(printReceiptCallback: PrintReceiptCallback) {
        mPrintReceiptCallback = printReceiptCallback
    }

    fun setShareReceiptCallbackWithData(shareReceiptCallbackWithData: ShareReceiptCallbackWithData) {
        mShareReceiptCallbackWithData = shareReceiptCallbackWithData
    }

    fun setPrintReceiptCallbackWithData(printReceiptCallbackWithData: PrintReceiptCallbackWithData) {
        mPrintReceiptCallbackWithData = printReceiptCallbackWithData
    }

    fun setFingerPrintCallback(openFingerPrintScreen: OpenFingerPrintScreen) {
        mOpenFingerPrintScreen = openFingerPrintScreen
    }

    fun setHandleFingerPrintFromView(handleFingerPrintFromView: HandleFingerPrintFromView) {
        mHandleFingerPrintFromView = handleFingerPrintFromView
    }

    fun setFaceAuthCallback(openFaceAuthScreen: OpenFaceAuthScreen) {
        mOpenFaceAuthScreen = openFaceAuthScreen
    }

    fun setUpdateFaceRDAppCallback(updateFaceRDApp: UpdateFaceRDApp) {
        mUpdateFaceRDApp = updateFaceRDApp
    }

    /**
     * The host must call this before the page reads the profile, or getRetailerProfileData returns
     * null.
     */
    fun setRetailerProfileData(retailerProfileData: String) {
        mRetailerProfileData = retailerProfileData
    }

    fun setFetchBalanceCallback(fetchBalanceCallback: FetchBalanceCallback) {
        mFetchBalanceCallback = fetchBalanceCallback
    }

    fun setHomeButtonCallback(homeButtonCallback: HomeButtonCallback) {
        mHomeButtonCallback = homeButtonCallback
    }

    fun setMerchantOnBoardedCallback(merchantOnBoardedCallback: MerchantOnBoardedCallback) {
        mMerchantOnBoardedCallback = merchantOnBoardedCallback
    }

    fun setOpenBrowserUrlCallback(openBrowserUrlCallback: OpenBrowserUrlCallback) {
        mOpenBrowserUrlCallback = openBrowserUrlCallback
    }

    fun setLocationCheckCallback(locationCheckCallback: LocationCheckCallback) {
        mLocationCheckCallback = locationCheckCallback
    }

    fun setForceOpenKeyboard(forceOpenKeyboard: ForceOpenKeyboard) {
        this.forceOpenKeyboard = forceOpenKeyboard
    }

    fun setDownloadTDS(downloadTDS: DownloadTDS) {
        this.downloadTDS = downloadTDS
    }

    fun setPageReloadCallback(reload: HandlePageReload) {
        reloadListeners = reload
    }

    fun setRedirectToProfile(redirectToProfile: RedirectToProfile) {
        this.redirectToProfile = redirectToProfile
    }

    fun setFlagToNavigateToHome(setTransactionStatusScreenFlag: SetTransactionStatusScreenFlag) {
        setFlagToNavigateToHome = setTransactionStatusScreenFlag
    }

    fun setInvokeMerchantSettlementListener(invokeMerchantSettlement: InvokeMerchantSettlement) {
        this.invokeMerchantSettlement = invokeMerchantSettlement
    }

    @JavascriptInterface
    fun aadhaarValidatedCallback(): String? {
        return mAadhaarValidatedCallback?.isAadhaarValidatedCall()
    }

    /**
     * Lets the page switch back navigation on or off by storing the flag in mIsBackAllowed.
     */
    @JavascriptInterface
    fun allowBack(isBackAllowed: Boolean) {
        mIsBackAllowed = isBackAllowed
    }

    /**
     * A null token from the page is ignored, so the stored token is kept. Any non-null value
     * replaces it, and getBasicParams picks up the new token on its next call because it reads
     * preferences fresh.
     */
    @JavascriptInterface
    fun updateToken(token: String?) {
        if (token != null) {
            APBSharedPrefrenceUtil.putToken(token)
        }
    }

    /**
     * Passes the page's request string unchanged to the face-auth listener registered by
     * setFaceAuthCallback.
     */
    @JavascriptInterface
    fun captureFaceData(webRequest: String) {
        mOpenFaceAuthScreen?.onFaceAuthScreen(webRequest)
    }

    @JavascriptInterface
    fun getRetailerProfileData(): String? {
        return mRetailerProfileData
    }

    @JavascriptInterface
    fun closeWebViewSession() {
        mCloseCurrentSession?.onCloseCurrentSession()
    }

    /**
     * Receipts come in two forms: these take an identifier string, while the WithImage methods
     * take image text from the page. Each form has its own listener, so registering one does not
     * serve the other.
     */
    @JavascriptInterface
    fun shareReceipt(rrnNumber: String) {
        mShareReceiptCallback?.shareReceipt(rrnNumber)
    }

    @JavascriptInterface
    fun printReceipt(rrnNumber: String) {
        mPrintReceiptCallback?.printReceipt(rrnNumber)
    }

    @JavascriptInterface
    fun invokeShareReceiptWithImage(imageString: String) {
        mShareReceiptCallbackWithData?.invokeShareReceiptWithImage(imageString)
    }

    @JavascriptInterface
    fun invokePrintReceiptWithImage(imageString: String) {
        mPrintReceiptCallbackWithData?.invokePrintReceiptWithImage(imageString)
    }

    /**
     * Only starts the fingerprint screen through its listener. handleFingerPrintFromView below
     * goes to a separate listener, so each needs its own registration.
     */
    @JavascriptInterface
    fun takeFingerPrint() {
        mOpenFingerPrintScreen?.onOpenFingerPrintScreen()
    }

    @JavascriptInterface
    fun handleFingerPrintFromView() {
        mHandleFingerPrintFromView?.handleFingerPrintFromView()
    }

    @JavascriptInterface
    fun updateFaceRDApp() {
        mUpdateFaceRDApp?.updateFaceRDApp()
    }

    /**
     * The transaction type text is forwarded as given; this class does not check or map it.
     */
    @JavascriptInterface
    fun fetchBalance(transactionType: String) {
        mFetchBalanceCallback?.fetchBalance(transactionType)
    }

    @JavascriptInterface
    fun homeClicked() {
        mHomeButtonCallback?.homeButtonClicked()
    }

    @JavascriptInterface
    fun merchantOnBoarded(onBoarded: Boolean) {
        mMerchantOnBoardedCallback?.merchantOnBoarded(onBoarded)
    }

    @JavascriptInterface
    fun openBrowserUrl(url: String) {
        mOpenBrowserUrlCallback?.openBrowserUrl(url)
    }

    /**
     * Builds a new JSON object on every call from shared preferences and device details as they
     * are at that moment. Missing preferences fall back to "0" for balance and "" for the other
     * getString keys. The channel, actorType and both biometric type keys are fixed literals.
     * JsonObject keeps insertion order, so the text starts like
     * {"retailer_num":"…","x-access-token":"…","channel":"RAPP",…}.
     */
    @JavascriptInterface
    fun getBasicParams(): String {
        val basicParams = JsonObject()
        basicParams.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""))
        // Read at call time, so a token stored through updateToken shows up here immediately.
        basicParams.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        basicParams.addProperty("channel", "RAPP")
        basicParams.addProperty(
            "balance",
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
        )
        basicParams.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        basicParams.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
        basicParams.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
        basicParams.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""))
        basicParams.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        // Manufacturer and device names are combined with "/" passed as the separator argument.
        basicParams.addProperty(
            "DEVICE-NAME",
            StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice())
        )
        basicParams.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        basicParams.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // Converted to a string, so the page receives a JSON string rather than a number.
        basicParams.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel().toString())
        basicParams.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        basicParams.addProperty("feSessionId", Util.sessionId())
        basicParams.addProperty("actorType", "RET")
        basicParams.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        basicParams.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        // The same literal is sent under two keys, so both are present in every result.
        basicParams.addProperty("biometricType", "FMR,FIR")
        basicParams.addProperty("aeps_biometricType", "FMR,FIR")
        basicParams.addProperty("app_version", APBLibApp.versionName)
        basicParams.addProperty("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context))
        basicParams.addProperty("appId", APBLibApp.isPackage())
        return basicParams.toString()
    }

    @JavascriptInterface
    fun locationCheckCallback(): String? {
        return mLocationCheckCallback?.locationCheckCall()
    }

    @JavascriptInterface
    fun forceOpenKeyboardCallback() {
        forceOpenKeyboard?.forceOpenKeyboard()
    }

    /**
     * Both page strings go on in the same order: the PDF text first, then the file name. The
     * listener is the field of the same name, set through setDownloadTDS.
     */
    @JavascriptInterface
    fun downloadTDS(pdfString: String, fileName: String) {
        downloadTDS?.downloadTDS(pdfString, fileName)
    }

    @JavascriptInterface
    fun redirectToProfileSection() {
        redirectToProfile?.redirectToProfile()
    }

    /**
     * JavaScript entry point that overloads the interface setter of the same name. It takes a
     * Boolean and forwards it to the listener stored by that setter.
     */
    @JavascriptInterface
    fun setFlagToNavigateToHome(flag: Boolean) {
        setFlagToNavigateToHome?.setFlagToNavigateToHome(flag)
    }

    // Logs the user out when the SIM binding has to be redone
    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean {
        // The shared context is wrapped in a WeakReference before it is handed to SimBindingUtils.
        val isSimBindingRequired =
            SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        // The check and the logout happen in the same call, so the page gets true only after
        // logoutUser has been invoked. When the result is false the session is left alone and
        // false is returned.
        if (isSimBindingRequired)
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage())
        return isSimBindingRequired
    }

    /**
     * Serializes whatever SimBindingUtils returns with a new Gson instance on each call, so the
     * page receives JSON text.
     */
    @JavascriptInterface
    fun getSimBindingInfo(): String {
        return Gson().toJson(SimBindingUtils.getSimBindingInfo(WeakReference(APBLibApp.context)))
            .toString()
    }

    /**
     * Follows the same pattern as getSimBindingInfo, but reads device SIM details without passing
     * a context.
     */
    @JavascriptInterface
    fun getDeviceSimInfo(): String {
        return Gson().toJson(SimBindingUtils.getDeviceSimInfo()).toString()
    }

    /**
     * Forwards to the listener registered by setPageReloadCallback; if none is set, nothing
     * happens.
     */
    @JavascriptInterface
    fun reloadPage() {
        reloadListeners?.reloadPage()
    }

    /**
     * The page passes no arguments; the host listener set by setInvokeMerchantSettlementListener
     * decides what runs.
     */
    @JavascriptInterface
    fun invokeMerchantSettlement() {
        invokeMerchantSettlement?.invokeMerchantSettlement()
    }

    /**
     * Both page strings reach the banner listener in order: customerId first, then useCase.
     */
    @JavascriptInterface
    fun bannerClick(customerId: String, useCase: String) {
        mBannerClickCallback?.onBannerClick(customerId, useCase)
    }
}
