/*
 * Bridge object whose @JavascriptInterface methods page script can call once the object is added
 * to a WebView. Most calls only forward to a listener that the host registers through the matching
 * setter, and a call does nothing, or returns null, while that listener is unset. The object also
 * keeps state shared between page and host: the back-allowed flag, the retailer profile string,
 * and two strings captured from redirection calls that getBasicParams later sends back. Android
 * runs these methods on a WebView background thread, so listeners that touch the UI must switch
 * threads themselves.
 */
package com.garnerex.transitcard.webview

import android.webkit.JavascriptInterface
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.google.gson.JsonObject

class TransitCardWebViewInterface {

    private var mCloseCurrentSession: CloseCurrentSession? = null


    /**
     * Starts as true, so back navigation counts as allowed until the page calls allowBack(false),
     * and a value persists until the page sends another.
     */
    private var mIsBackAllowed: Boolean = true


    private var mBannerClickCallback: BannerClickCallback? = null
    private var mShareReceiptCallbackWithData: ShareReceiptCallbackWithData? = null
    private var mPrintReceiptCallbackWithData: PrintReceiptCallbackWithData? = null
    private var mOpenBrowserUrlCallback: OpenBrowserUrlCallback? = null
    private var mLocationCheckCallback: LocationCheckCallback? = null
    private var mHomeButtonCallback: HomeButtonCallback? = null
    private var mFetchBalanceCallback: FetchBalanceCallback? = null
    private var mOpenQrScanner : OpenQrScanner ?= null
    private var mHandleFingerPrintFromView: HandleFingerPrintFromView? = null
    private var mGoToHomeScreen: GoToHomeScreen? = null
    private var mOpenFaceAuthScreen: OpenFaceAuthScreen? = null
    private var reloadListeners: HandlePageReload? = null

    private var simBindingCheckCallback : SimBindingCheckCallback?=null
    private var mLoadRedirectionURL : LoadRedirectionURL?=null
    private var mMoveToMitraLogin : MoveToMitraLogin?=null

    private var forceOpenKeyboard : ForceOpenKeyboard?=null
    private var mRetailerProfileData: String? = null
    /**
     * Set by useCaseWebviewRedirection and read only by getBasicParams. It is null until the page
     * makes that call and is never cleared afterwards.
     */
    private var transitDataToPh : String?=null
    /**
     * Set by useCaseRedirectionPHTransit and echoed by getBasicParams in the same way as
     * transitDataToPh.
     */
    private var phWebData: String? = null

    @JavascriptInterface
    fun useCaseWebviewRedirection(redirectionUrl : String,transitAdditionalData : String) {
        transitDataToPh = transitAdditionalData
        mLoadRedirectionURL?.loadRedirectionURL(redirectionUrl)
    }

    @JavascriptInterface
    fun useCaseRedirectionPHTransit(phData: String) {
        phWebData = phData
        mLoadRedirectionURL?.loadPHTransitRedirectionURL()
    }

    @JavascriptInterface
    fun moveToMitraLogin() {
        mMoveToMitraLogin?.moveToMitraLogin()
    }

    @JavascriptInterface
    fun allowBack(isBackAllowed: Boolean) {
        this.mIsBackAllowed = isBackAllowed
    }

    /**
     * Host-side read of the flag that page script sets through allowBack; it is not callable from
     * the page.
     */
    fun isBackAllowedForWebView(): Boolean {
        return mIsBackAllowed
    }

    @JavascriptInterface
    fun closeWebViewSession() {

        mCloseCurrentSession?.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun updateToken(token: String?) {
        // A null token is ignored, so the stored token is kept. An empty string is still stored.
        if (token != null) {
            APBSharedPrefrenceUtil.putToken(token)
        }
    }

    @JavascriptInterface
    fun bannerClick(bannerId: String?, bannerTitle: String?) {
        mBannerClickCallback?.onBannerClick(bannerId, bannerTitle)
    }

    @JavascriptInterface
    fun invokePrintReceiptWithImage(imageBase64 : String?) {
        mPrintReceiptCallbackWithData?.invokePrintReceiptWithImage(imageBase64)
    }

    @JavascriptInterface
    fun invokeShareReceiptWithImage(imageBase64: String?) {
        mShareReceiptCallbackWithData?.invokeShareReceiptWithImage(imageBase64)
    }

    @JavascriptInterface
    fun openBrowserUrl(url: String?) {
        mOpenBrowserUrlCallback?.openBrowserUrl(url)
    }

    @JavascriptInterface
    fun locationCheckCallback(): String? {
        return mLocationCheckCallback?.locationCheckCall()
    }

    @JavascriptInterface
    fun forceOpenKeyboardCallback() {
        forceOpenKeyboard?.forceOpenKeyboard()
    }

    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean? {
       return simBindingCheckCallback?.checkIsSimBindingRequire()
    }

    @JavascriptInterface
    fun homeClicked() {
        mHomeButtonCallback?.homeButtonClicked()
    }

    @JavascriptInterface
    fun goToHomeScreen() {
        mGoToHomeScreen?.goToHomeScreen()
    }

    @JavascriptInterface
    fun fetchBalance(balance: String?) {
        mFetchBalanceCallback?.fetchBalance(balance)
    }

    @JavascriptInterface
    fun scanQrCode(codeTypes: Array<String>) {
        mOpenQrScanner?.openQrScanner(codeTypes)
    }

    @JavascriptInterface
    fun handleFingerPrintFromView() {
        mHandleFingerPrintFromView?.handleFingerPrintFromView()
    }

    @JavascriptInterface
    fun handleFaceAuthFromView() {
        mOpenFaceAuthScreen?.onFaceAuthScreen()
    }

    @JavascriptInterface
    fun reloadPage() {
        reloadListeners?.reloadPage()
    }

    @JavascriptInterface
    fun isNetworkConnected() : Boolean {
        return if (APBLibApp.context!= null) {
            NetworkUtils.isConnected()
        } else {
            false
        }
    }

    @JavascriptInterface
    fun getRetailerProfileData(): String? {
        return this.mRetailerProfileData
    }

    @JavascriptInterface
    fun getBasicParams(): String {
        val base = JsonObject()
        base.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""))
        base.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        base.addProperty("channel", "RAPP")
        base.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"))
        base.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        base.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
        base.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
        base.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""))
        base.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        // Passes the manufacturer and device names to StringUtils.getSeparatedString with "/" as
        // the separator.
        base.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", *arrayOf(
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice()
        )))
        base.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        base.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // Concatenating with "" turns the API level into a string, so 33 is sent as the JSON
        // string "33" rather than as a number.
        base.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel())
        base.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        base.addProperty("feSessionId", Util.sessionId())
        base.addProperty("actorType", "RET")
        base.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        base.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        base.addProperty("biometricType", "FMR,FIR")
        base.addProperty("aeps_biometricType", APBSharedPrefrenceUtil.getString("aeps_bType", ""))
        base.addProperty("app_version", APBLibApp.versionName)
        base.addProperty("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context))
        // These two reflect only the most recent redirection calls from the page. Both are
        // repeated in every later result because nothing resets them.
        base.addProperty("phWebData",phWebData)
        base.addProperty("dataToPh",transitDataToPh)


        return base.toString()
    }

    /**
     * Each setter replaces any earlier listener. Only the setters with nullable parameters, such
     * as setGoToHomeScreen and setQrScanner, let the host clear a listener again.
     */
    fun setBannerClickCallback(bannerClickCallback: BannerClickCallback) {
        this.mBannerClickCallback = bannerClickCallback
    }

    fun setPrintReceiptCallbackWIthData(printReceiptCallbackWithData: PrintReceiptCallbackWithData) {
        this.mPrintReceiptCallbackWithData = printReceiptCallbackWithData
    }

    fun setShareReceiptCallbackWIthData(shareReceiptCallbackWIthData : ShareReceiptCallbackWithData) {
        this.mShareReceiptCallbackWithData = shareReceiptCallbackWIthData
    }

    /**
     * Stores the string as given. getRetailerProfileData returns it to the page without parsing
     * it.
     */
    fun setRetailerProfileData(retailerProfileData: String) {
        this.mRetailerProfileData = retailerProfileData
    }

    fun setOpenBrowserUrlCallback(openBrowserUrlCallback: OpenBrowserUrlCallback) {
        mOpenBrowserUrlCallback = openBrowserUrlCallback
    }

    fun setLocationCheckCallback(locationCheckCallback: LocationCheckCallback) {
        this.mLocationCheckCallback = locationCheckCallback
    }

    fun setHomeButtonCallback(homeButtonCallback: HomeButtonCallback) {
        mHomeButtonCallback = homeButtonCallback
    }

    fun setGoToHomeScreen(goToHomeScreen: GoToHomeScreen?) {
        mGoToHomeScreen = goToHomeScreen
    }

    fun setFetchBalanceCallback(fetchBalanceCallback: FetchBalanceCallback) {
        mFetchBalanceCallback = fetchBalanceCallback
    }

    fun setQrScanner(openQrScanner: OpenQrScanner?) {
        mOpenQrScanner = openQrScanner
    }

    fun setHandleFingerPrintFromView(handleFingerPrintFromView: HandleFingerPrintFromView) {
        mHandleFingerPrintFromView = handleFingerPrintFromView
    }


    fun setFaceAuthCallback(openFaceAuthScreen: OpenFaceAuthScreen){
        mOpenFaceAuthScreen = openFaceAuthScreen
    }

    fun setPageReloadCallback(reload: HandlePageReload) {
        reloadListeners = reload
    }

    fun setSessionCloseCallback(closeCurrentSession: CloseCurrentSession) {
        mCloseCurrentSession = closeCurrentSession
    }

    fun setForceOpenKeyboard(forceOpenKeyboard: ForceOpenKeyboard?) {
        this.forceOpenKeyboard = forceOpenKeyboard
    }

    fun setSimBindingCheckCallback(simBindingCheckCallback: SimBindingCheckCallback) {
        this.simBindingCheckCallback = simBindingCheckCallback
    }

    /**
     * Accepts null, which makes both useCaseWebviewRedirection and useCaseRedirectionPHTransit
     * only store their data without loading anything.
     */
    fun setLoadRedirectionUrl(loadRedirectionURL : LoadRedirectionURL?) {
        this.mLoadRedirectionURL = loadRedirectionURL
    }

    fun setMoveToMitraLoginListener(moveToMitraLogin : MoveToMitraLogin?) {
        this.mMoveToMitraLogin = moveToMitraLogin
    }

    /**
     * Implementers handle both redirection calls: loadRedirectionURL receives the page's URL,
     * while loadPHTransitRedirectionURL gets no data and must rely on getBasicParams.
     */
    interface LoadRedirectionURL {
        fun loadRedirectionURL(url : String)
        fun loadPHTransitRedirectionURL()
    }

    interface OpenFaceAuthScreen{
        fun onFaceAuthScreen()
    }
    interface HandleFingerPrintFromView{
        fun handleFingerPrintFromView()
    }

    interface OpenQrScanner {
        fun openQrScanner(types: Array<String>)
    }

    interface GoToHomeScreen{
        fun goToHomeScreen()
    }

    interface BannerClickCallback {
        fun onBannerClick(bannerId: String?, bannerTitle: String?)
    }

    /**
     * The image string from the page is passed on unchanged and is not decoded in this class.
     */
    interface PrintReceiptCallbackWithData {
        fun invokePrintReceiptWithImage(imageBase64 : String?)
    }

    interface ShareReceiptCallbackWithData {
        fun invokeShareReceiptWithImage(imageBase64 : String?)
    }

    interface OpenBrowserUrlCallback {
        fun openBrowserUrl(url: String?)
    }

    /**
     * The string an implementer returns goes straight back to page script as the result of
     * locationCheckCallback.
     */
    interface LocationCheckCallback {
        fun locationCheckCall() : String?
    }

    interface HomeButtonCallback {
        fun homeButtonClicked()
    }

    interface FetchBalanceCallback {
        fun fetchBalance(balance: String?)
    }

    interface HandlePageReload {
        fun reloadPage()
    }

    /**
     * Called for closeWebViewSession from the page. Ending the session is left entirely to the
     * implementer.
     */
    interface CloseCurrentSession {
        fun onCloseCurrentSession()
    }

    interface ForceOpenKeyboard{
        fun forceOpenKeyboard()
    }

    /**
     * Called for moveToMitraLogin from the page. The listener is registered through
     * setMoveToMitraLoginListener and may be null.
     */
    interface MoveToMitraLogin {
        fun moveToMitraLogin()
    }
}
