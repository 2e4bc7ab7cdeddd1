/*
 * Bridges a debit card WebView page to native code. Its @JavascriptInterface methods are called
 * from the page's script, and most of them forward to a callback that the host registered through
 * the matching setter. Each forward uses a safe call, so if the callback was never set the method
 * does nothing, or returns null where a value is expected. The page can also store a refreshed
 * token, read a JSON bundle of session and device details, and toggle whether back navigation is
 * allowed; the host reads that flag through isBackAllowedForWebView. Android invokes these bridge
 * methods on a WebView background thread, not the main thread.
 */
package com.zalmevex.apblib.debitcard

import android.webkit.JavascriptInterface
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.google.gson.JsonObject

class DebitCardWebViewInterface {

    /**
     * Callback contracts the host implements. Only one instance of each kind is held, and each
     * setter replaces any earlier one.
     */
    interface MAtmFetchBalanceCallback {
        fun fetchBalance(balance: String?)
    }

    interface MAtmInvalidTokenCallback {
        fun invalidToken()
    }

    interface MAtmPrintReceiptCallback {
        fun printReceipt(receipt: String?)
    }

    interface MAtmCloseCurrentSession {
        fun onCloseCurrentSession()
    }

    interface MAtmOpenBrowserUrlCallback {
        fun openBrowserUrl(url: String?)
    }

    interface MAtmLocationCheckCallback {
        fun locationCheckCall(data: String?): String?
    }

    /**
     * Starts true, so back navigation is allowed until the page calls allowBack(false); only
     * allowBack changes this flag.
     */
    private var mIsBackAllowed = true

    private var mATMFetchBalanceCallback: MAtmFetchBalanceCallback? = null
    private var mATMInvalidTokenCallback: MAtmInvalidTokenCallback? = null
    private var mATMPrintReceiptCallback: MAtmPrintReceiptCallback? = null
    private var mATMCloseCurrentSession: MAtmCloseCurrentSession? = null
    private var mATMOpenBrowserUrlCallback: MAtmOpenBrowserUrlCallback? = null
    private var mATMLocationCheckCallback: MAtmLocationCheckCallback? = null
    private var mCommonWebViewListener: CommonWebviewListener? = null

    fun setMAtmLocationCheckCallback(locationCheckCallback: MAtmLocationCheckCallback) {
        mATMLocationCheckCallback = locationCheckCallback
    }
    /*
     * Web View Starts
     * */

    /**
     * Web View ATM Fetch Balance Callback.
     */
    fun setMAtmFetchBalanceCallback(fetchBalanceCallback: MAtmFetchBalanceCallback) {
        mATMFetchBalanceCallback = fetchBalanceCallback
    }

    /**
     * Web View ATM Invalid Token Callback.
     */
    fun setMAtmInvalidTokenCallback(mATMInvalidTokenCallback: MAtmInvalidTokenCallback) {
        this.mATMInvalidTokenCallback = mATMInvalidTokenCallback
    }

    /**
     * Web View ATM Print Receipt Callback.
     */
    fun setMAtmPrintReceiptCallback(printReceiptCallback: MAtmPrintReceiptCallback) {
        mATMPrintReceiptCallback = printReceiptCallback
    }

    /**
     * Web View ATM Close Current Session Callback.
     */
    fun setMAtmCloseCurrentSessionCallback(closeCurrentSession: MAtmCloseCurrentSession) {
        mATMCloseCurrentSession = closeCurrentSession
    }

    /**
     * Web View ATM Open Browser Url Callback.
     */
    fun setMAtmOpenBrowserUrlCallback(openBrowserUrlCallback: MAtmOpenBrowserUrlCallback) {
        mATMOpenBrowserUrlCallback = openBrowserUrlCallback
    }

    /**
     * Supplies the source for checkIsSimBindingRequire; until this is set, that method returns
     * null.
     */
    fun setCommonWebViewCallback(commonWebViewListener: CommonWebviewListener) {
        mCommonWebViewListener = commonWebViewListener
    }

    /**
     * Web View Javascript Callback.
     *
     * @param updatedToken Updated token from web.
     */
    @JavascriptInterface
    fun updateToken(updatedToken: String?) {
        // A null token from the page is ignored, and the stored token stays unchanged.
        if (updatedToken != null) {
            APBSharedPrefrenceUtil.putToken(updatedToken)
        }
    }

    /**
     * Web View JS Interface Callback to fetch user basic details.
     *
     * @return Returns user shared preferences as JSONObject String.
     */
    @JavascriptInterface
    fun getBasicParams(): String? {
        // The bundle is returned as JSON text, for example
        // {"x-access-token":...,"channel":"RAPP",...}. If these values are not stored, balance
        // falls back to "0", and retname, selectedOption, UUID and olm-id fall back to empty
        // strings.
        val basicParams = JsonObject()
        basicParams.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        basicParams.addProperty("channel", "RAPP")
        basicParams.addProperty(
            "balance",
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
        )
        basicParams.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        basicParams.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
        basicParams.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
        basicParams.addProperty(
            "selectedOption",
            APBSharedPrefrenceUtil.getString("selectedOption", "")
        )
        basicParams.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        basicParams.addProperty(
            "DEVICE-NAME",
            StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()
            )
        )
        basicParams.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        basicParams.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // Concatenating with an empty string turns the API level into text, so it is stored as a
        // JSON string rather than a number.
        basicParams.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel())
        basicParams.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        basicParams.addProperty("feSessionId", Util.sessionId())
        basicParams.addProperty("actorType", "RET")
        basicParams.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        basicParams.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        return basicParams.toString()
    }

    /**
     * ------------------------- *Web View Methods start* -------------------------
     */
    /**
     * Web View JS Interface Callback to handle fetch balance.
     *
     * @param isFetchBalance Param.
     */
    @JavascriptInterface
    fun fetchBalance(isFetchBalance: String?) {
        // The page's argument is passed on unparsed. Nothing happens if no balance callback is
        // registered.
        mATMFetchBalanceCallback?.fetchBalance(isFetchBalance)
    }

    @JavascriptInterface
    fun printReceipt(printReceipt: String?) {
        mATMPrintReceiptCallback?.printReceipt(printReceipt)
    }

    @JavascriptInterface
    fun invalidToken() {
        mATMInvalidTokenCallback?.invalidToken()
    }

    /**
     * closeWebViewSession and closeCurrentSession both reach the same close callback, so the page
     * may use either name.
     */
    @JavascriptInterface
    fun closeWebViewSession() {
        mATMCloseCurrentSession?.onCloseCurrentSession()
    }

    /**
     * Web View JS Interface Callback to handle Close Session.
     */
    @JavascriptInterface
    fun closeCurrentSession() {
        mATMCloseCurrentSession?.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun allowBack(mIsBackAllowed: Boolean) {
        this.mIsBackAllowed = mIsBackAllowed
    }

    /**
     * @return Return isBackAllowed Boolean Value.
     */
    fun isBackAllowedForWebView(): Boolean {
        return mIsBackAllowed
    }

    @JavascriptInterface
    fun openBrowserUrl(browserUrl: String?) {
        mATMOpenBrowserUrlCallback?.openBrowserUrl(browserUrl)
    }

    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean? {
        // Returns null rather than false when no common listener is set, so the page receives no
        // boolean in that case.
        return if(mCommonWebViewListener!= null) {
            mCommonWebViewListener!!.checkIsSimBindingRequire()
        } else{
            null
        }
    }

    /*
     * Web View Ends
     * */
    @JavascriptInterface
    fun locationCheckCall(location: String?): String? {
        // Passes the page's location text to the host and returns the host's answer to the script,
        // or null when no location callback is set.
        return mATMLocationCheckCallback?.locationCheckCall(location)
    }

}
