/*
 * Exposes methods to page script running in a WebView and turns each script call into a call on a
 * listener supplied by the host. The host registers listeners through the setters, and each is
 * stored in a lateinit field. A setter must run before the page calls the matching method, or
 * reading that field throws UninitializedPropertyAccessException. basicParams is the one call
 * answered by the class itself: it gathers the stored token, retailer values, login location and
 * device details into a JSON string for the page. Only members marked with JavascriptInterface can
 * be reached from script.
 */
package com.zalmevex.apblib.utility.task

import android.webkit.JavascriptInterface

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.google.gson.JsonObject

import org.json.JSONException

class UtilityCommonWebViewInterface {
    /**
     * None of the listener fields has a default, so each bridge method depends on its setter
     * having been called first, or it throws when reached from script.
     */
    private lateinit var mCommonWebViewListener: CommonWebviewListener
    private lateinit var mATMFetchBalanceCallback: MAtmFetchBalanceCallback
    private lateinit var mATMLocationCheckCallback: MAtmLocationCheckCallback
    private lateinit var mATMCloseCurrentSession: MAtmCloseCurrentSession

    private lateinit var mATMPrintReceiptCallback: MAtmPrintReceiptCallback
    private lateinit var mATMPrintReceiptUsingThermalPrinterCallback: MAtmPrintReceiptUsingThermalPrinterCallback
    private lateinit var mATMOpenBrowserUrlCallback: MAtmOpenBrowserUrlCallback
    private lateinit var mATMInvalidTokenCallback: MAtmInvalidTokenCallback
    /**
     * Never reassigned, so isBackAllowedForWebView always reports true.
     */
    private val mIsBackAllowed = true

    fun setCommonWebViewCallback(commonWebViewListener: CommonWebviewListener) {
        mCommonWebViewListener = commonWebViewListener
    }

    fun setMAtmCloseCurrentSessionCallback(closeCurrentSession: MAtmCloseCurrentSession) {
        mATMCloseCurrentSession = closeCurrentSession
    }

    fun setMAtmFetchBalanceCallback(fetchBalanceCallback: MAtmFetchBalanceCallback) {
        mATMFetchBalanceCallback = fetchBalanceCallback
    }

    fun setMAtmLocationCheckCallback(locationCheckCallback: MAtmLocationCheckCallback) {
        mATMLocationCheckCallback = locationCheckCallback
    }

    fun setMAtmPrintReceiptCallback(printReceiptCallback: MAtmPrintReceiptCallback) {
        mATMPrintReceiptCallback = printReceiptCallback
    }

    fun setMAtmPrintReceiptUsingThermalPrinterCallback(printReceiptUsingThermalPrinter: MAtmPrintReceiptUsingThermalPrinterCallback) {
        mATMPrintReceiptUsingThermalPrinterCallback = printReceiptUsingThermalPrinter
    }

    fun setMAtmOpenBrowserUrlCallback(openBrowserUrlCallback: MAtmOpenBrowserUrlCallback) {
        mATMOpenBrowserUrlCallback = openBrowserUrlCallback
    }

    fun setMAtmInvalidTokenCallback(mATMInvalidTokenCallback: MAtmInvalidTokenCallback) {
        this.mATMInvalidTokenCallback = mATMInvalidTokenCallback
    }

    val isBackAllowedForWebView: Boolean
        get() = mIsBackAllowed

    /**
     * The annotation targets the getter, so script sees this property as the method
     * getBasicParams(). Each call rebuilds the object from the values stored at that moment
     * instead of caching it.
     */
    @get:JavascriptInterface
    val basicParams: String?
        get() {
            val `object` = JsonObject()
            `object`.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
            `object`.addProperty("channel", "RAPP")
            // The balance falls back to the string "0" when nothing is stored, while retname,
            // selectedOption, UUID and olm-id fall back to an empty string.
            `object`.addProperty(
                "balance",
                APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
            )
            `object`.addProperty(
                "retname",
                APBSharedPrefrenceUtil.getString("retname", "")
            )
            `object`.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
            `object`.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
            `object`.addProperty(
                "selectedOption",
                APBSharedPrefrenceUtil.getString("selectedOption", "")
            )
            // The UUID key is filled from the value stored under imei.
            `object`.addProperty(
                "UUID",
                APBSharedPrefrenceUtil.getString("imei", "")
            )
            `object`.addProperty(
                "DEVICE-NAME", StringUtils.getSeparatedString(
                    "/",
                    DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()
                )
            )
            `object`.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
            `object`.addProperty("OSVERSION", DeviceUtils.getOSVersion())
            // Concatenating with an empty string turns the API level into a JSON string, so 33 is
            // sent as "33".
            `object`.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel())
            `object`.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
            `object`.addProperty("feSessionId", Util.sessionId())
            `object`.addProperty("actorType", "RET")
            `object`.addProperty(
                "location-cap-time",
                APBSharedPrefrenceUtil.getLocationTime()
            )
            `object`.addProperty(
                "olm-id",
                APBSharedPrefrenceUtil.getString("OLM_ID", "")
            )
            // Serialized on every read, so the page receives text and must parse it itself.
            return `object`.toString()
        }

    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean {
        // Returns the listener's answer straight back to script as a boolean.
        return mCommonWebViewListener.checkIsSimBindingRequire()
    }

    /**
     * Has the same effect as closeCurrentSession, because both names reach the one close-session
     * listener.
     */
    @JavascriptInterface
    fun closeWebViewSession() {
        mATMCloseCurrentSession.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun locationCheckCall(request: String?) :String?{
       // The listener's string result, which may be null, becomes the value seen by script.
       return mATMLocationCheckCallback.locationCheckCall(request)
    }

    @JavascriptInterface
    fun printReceipt(pReceipt: String?) {
        mATMPrintReceiptCallback.printReceipt(pReceipt)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun printReceiptUsingThermalPrinter(base64BinaryString: String?) {
        mATMPrintReceiptUsingThermalPrinterCallback.printReceiptUsingThermalPrinter(
            base64BinaryString
        )
    }

    @JavascriptInterface
    fun openBrowserUrl(pUrl: String?) {
        mATMOpenBrowserUrlCallback.openBrowserUrl(pUrl)
    }

    @JavascriptInterface
    fun closeCurrentSession() {
        mATMCloseCurrentSession.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun fetchBalance(pScreen: String?) {
        // pScreen is forwarded unchanged, and nothing is returned to script.
        mATMFetchBalanceCallback.fetchBalance(pScreen)
    }

    @JavascriptInterface
    fun invalidToken() {
        mATMInvalidTokenCallback.invalidToken()
    }

    /**
     * These are the listener contracts the host implements. Each bridge method maps onto one of
     * them, and MAtmCloseCurrentSession serves both close methods.
     */
    interface MAtmCloseCurrentSession {
        fun onCloseCurrentSession()
    }

    interface MAtmInvalidTokenCallback {
        fun invalidToken()
    }

    interface MAtmFetchBalanceCallback {
        fun fetchBalance(pScreen: String?)
    }

    interface MAtmLocationCheckCallback {
        fun locationCheckCall(pScreen: String?): String?
    }

    interface MAtmPrintReceiptCallback {
        fun printReceipt(pReceipt: String?)
    }

    interface MAtmPrintReceiptUsingThermalPrinterCallback {
        @Throws(JSONException::class)
        fun printReceiptUsingThermalPrinter(base64BinaryString: String?)
    }

    interface MAtmOpenBrowserUrlCallback {
        fun openBrowserUrl(pUrl: String?)
    }
}
