/*
 * Bridges a WebView page to native code: methods marked @JavascriptInterface are callable from the
 * page's JavaScript, while the unannotated setters let native code register one handler per
 * action. Each bridge call forwards to its stored handler and does nothing, or returns null, when
 * none is set. getBasicParams alone answers by itself, from shared preferences and device data,
 * returning a JSON string of session and device values.
 */
package com.zalmevex.apblib.recharge.task

import android.webkit.JavascriptInterface
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.google.gson.JsonObject

class RechargeWebViewInterface {

    /**
     * Each handler field starts null and holds only the last one set; setting again replaces it.
     */
    private var mATMCloseCurrentSession: MAtmCloseCurrentSession? = null
    private var mATMFetchBalanceCallback: MAtmFetchBalanceCallback? = null
    private var mATMInvalidTokenCallback: MAtmInvalidTokenCallback? = null
    private var mATMLocationCheckCallback: MAtmLocationCheckCallback? = null
    private var mATMOpenBrowserUrlCallback:MAtmOpenBrowserUrlCallback? = null
    private var mATMPrintReceiptCallback:MAtmPrintReceiptCallback? = null
    private var mCommonWebViewListener: CommonWebviewListener? = null
    /**
     * Fixed at true and not exposed to JavaScript, so isBackAllowedForWebView always returns true.
     */
    private val mIsBackAllowed = true


    fun setMAtmCloseCurrentSessionCallback(closeCurrentSession: MAtmCloseCurrentSession){
        this.mATMCloseCurrentSession = closeCurrentSession
    }


    /**
     * WebView runs bridge methods on its own background thread, not the main thread, so handlers
     * that touch views have to switch threads themselves.
     */
    @JavascriptInterface
    fun closeCurrentSession() {
        this.mATMCloseCurrentSession?.onCloseCurrentSession()
    }

    fun setMAtmFetchBalanceCallback(fetchBalanceCallback: MAtmFetchBalanceCallback){
        this.mATMFetchBalanceCallback = fetchBalanceCallback
    }

    @JavascriptInterface
    fun fetchBalance(missedCallToLink: String?) {
        mATMFetchBalanceCallback?.fetchBalance(missedCallToLink)
    }

    fun setMAtmInvalidTokenCallback(mATMInvalidTokenCallback: MAtmInvalidTokenCallback){
        this.mATMInvalidTokenCallback = mATMInvalidTokenCallback
    }

    @JavascriptInterface
    fun invalidToken() {
        this.mATMInvalidTokenCallback?.invalidToken()
    }


    fun setMAtmLocationCheckCallback(locationCheckCallback: MAtmLocationCheckCallback){
        this.mATMLocationCheckCallback = locationCheckCallback
    }

    @JavascriptInterface
    fun locationCheckCall(missedCallToLink: String?): String? {
        // The handler's string goes back to JavaScript as the call's result; with no handler
        // registered the page receives null.
        return mATMLocationCheckCallback?.locationCheckCall(missedCallToLink)
    }

    fun setMAtmOpenBrowserUrlCallback(openBrowserUrlCallback : MAtmOpenBrowserUrlCallback){
        this.mATMOpenBrowserUrlCallback = openBrowserUrlCallback

    }

    @JavascriptInterface
    fun openBrowserUrl(atmLink: String?) {
        mATMOpenBrowserUrlCallback?.openBrowserUrl(atmLink)
    }

    fun setMAtmPrintReceiptCallback(printReceiptCallback:MAtmPrintReceiptCallback){
        this.mATMPrintReceiptCallback = printReceiptCallback
    }

    @JavascriptInterface
    fun printReceipt(data: String?) {
        mATMPrintReceiptCallback?.printReceipt(data)
    }


    fun isBackAllowedForWebView(): Boolean {
        return mIsBackAllowed
    }


    fun setCommonWebViewCallback(commonWebViewListener: CommonWebviewListener) {
        mCommonWebViewListener = commonWebViewListener
    }


    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean? {
        return mCommonWebViewListener?.checkIsSimBindingRequire()
    }

    @JavascriptInterface
    fun closeWebViewSession() {
        // Same effect as closeCurrentSession: both call the one MAtmCloseCurrentSession handler,
        // so the page can use either name.
        mATMCloseCurrentSession?.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun getBasicParams(): String? {
        // Values are read fresh from preferences on every call, so the page sees the current token
        // and balance each time it asks.
        val jsonObject = JsonObject()
        jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        jsonObject.addProperty("channel", "RAPP")
        // Balance falls back to "0" when the preference is absent; the other preference lookups
        // fall back to the defaults given beside them.
        jsonObject.addProperty(
            "balance",
            APBSharedPrefrenceUtil.getString(
                "Retailer Balance", "0"
            )
        )
        jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        jsonObject.addProperty(
            "lat",
            APBSharedPrefrenceUtil.getLoginLocationLatitude()
        )
        jsonObject.addProperty(
            "long",
            APBSharedPrefrenceUtil.getLoginLocationLongitude()
        )
        jsonObject.addProperty(
            "selectedOption", APBSharedPrefrenceUtil.getString(
                "selectedOption", ""
            )
        )
        jsonObject.addProperty(
            "UUID", APBSharedPrefrenceUtil.getString(
                "imei", ""
            )
        )
        // Manufacturer and device name are passed to StringUtils.getSeparatedString with "/" as
        // the separator.
        jsonObject.addProperty(
            "DEVICE-NAME",
            StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()
            )
        )
        jsonObject.addProperty(
            "IPADDRESS",
            DeviceUtils.getIpAddress()
        )
        jsonObject.addProperty(
            "OSVERSION",
            DeviceUtils.getOSVersion()
        )
        jsonObject.addProperty(
            "OSAPILEVEL",
            DeviceUtils.getOSVersionApiLevel().toString() + ""
        )
        jsonObject.addProperty(
            "APB-APPVERSION",
            DeviceUtils.getAPBVersionName()
        )
        jsonObject.addProperty("feSessionId", Util.sessionId())
        jsonObject.addProperty("actorType", "RET")
        jsonObject.addProperty(
            "location-cap-time",
            APBSharedPrefrenceUtil.getLocationTime()
        )
        jsonObject.addProperty(
            "olm-id",
            APBSharedPrefrenceUtil.getString("OLM_ID", "")
        )
        // The bridge passes strings to JavaScript, so the object is serialized here and the page
        // must parse it.
        return jsonObject.toString()
    }


    /**
     * Handler for both closeCurrentSession and closeWebViewSession.
     */
    interface MAtmCloseCurrentSession{
        fun onCloseCurrentSession()
    }

    interface MAtmFetchBalanceCallback{
        fun fetchBalance(missedCallToLink: String?)
    }

    interface MAtmInvalidTokenCallback{
        fun invalidToken()
    }

    interface MAtmLocationCheckCallback{
        /**
         * Its return value becomes locationCheckCall's result for the page.
         */
        fun locationCheckCall(missedCallToLink: String?): String?
    }

    interface MAtmOpenBrowserUrlCallback{
        fun openBrowserUrl(atmLink: String?)
    }

    interface MAtmPrintReceiptCallback{
        fun printReceipt(data: String?)
    }



}
