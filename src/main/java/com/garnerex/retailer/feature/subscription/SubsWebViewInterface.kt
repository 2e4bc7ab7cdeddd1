/*
 * Exposes @JavascriptInterface methods to a web page. getBasicParams builds a JSON string of
 * session, device and location values read from preferences and device utilities. The other bridge
 * methods pass the page's requests on to callbacks supplied by the host. Each callback field is
 * lateinit, so its setter must be called before the page invokes the matching method, or the call
 * throws UninitializedPropertyAccessException.
 */
package com.garnerex.retailer.feature.subscription

import android.webkit.JavascriptInterface

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.google.gson.JsonObject

class SubsWebViewInterface {
    private lateinit var mSubsInvalidTokenCallback: SubsInvalidTokenCallback
    private lateinit var mSubsFetchBalanceCallback: SubsFetchBalanceCallback
    private lateinit var mSubsOpenBrowserUrlCallback: SubsOpenBrowserUrlCallback
    private lateinit var mSubsLocationCheckCallback: LocationCheckCallback
    private lateinit var mSubsCloseCurrentSession: CloseCurrentSession
    val isBackAllowedForWebView = true

    /**
     * Reads every value at call time, so the page sees the current token, balance and location.
     * Missing preferences fall back to empty strings, and the balance falls back to "0". The
     * result is a flat JSON object such as {"channel":"RAPP","actorType":"RET",...}.
     */
    @JavascriptInterface
    fun getBasicParams(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""))
        jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        jsonObject.addProperty("channel", "RAPP")
        jsonObject.addProperty(
            "balance",
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
        )
        jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
        jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
        jsonObject.addProperty(
            "selectedOption",
            APBSharedPrefrenceUtil.getString("selectedOption", "")
        )
        jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        // DEVICE-NAME is the manufacturer name and the device name passed to
        // StringUtils.getSeparatedString with "/" as the separator.
        jsonObject.addProperty(
            "DEVICE-NAME",
            StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()
            )
        )
        jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // The API level is turned into a string by concatenating it with an empty string, so the
        // JSON carries it as text rather than as a number.
        jsonObject.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel())
        jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        jsonObject.addProperty("feSessionId", Util.sessionId())
        jsonObject.addProperty("actorType", "RET")
        jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        return jsonObject.toString()
    }

    /**
     * Passes data through unchanged and returns whatever the location callback returns, which the
     * page receives as the call's result.
     */
    @JavascriptInterface
    fun locationCheckCall(data: String?): String? {

        return mSubsLocationCheckCallback.locationCheckCall(data)
    }

    @JavascriptInterface
    fun closeWebViewSession() {
        mSubsCloseCurrentSession.onCloseCurrentSession()
    }

    @JavascriptInterface
    fun openBrowserUrl(data: String?) {
        mSubsOpenBrowserUrlCallback.openBrowserUrl(data)
    }

    @JavascriptInterface
    fun fetchBalance(data: String?) {
        mSubsFetchBalanceCallback.fetchBalance(data)
    }

    @JavascriptInterface
    fun invalidToken() {
        mSubsInvalidTokenCallback.invalidToken()
    }

    /**
     * Each setter replaces any earlier callback. There is one callback per kind, so the last one
     * set receives all calls of that kind.
     */
    fun setSessionCloseCallback(closeCurrentSession: CloseCurrentSession) {
        mSubsCloseCurrentSession = closeCurrentSession
    }

    fun setSubsOpenBrowserUrlCallback(openBrowserUrlCallback: SubsOpenBrowserUrlCallback) {
        mSubsOpenBrowserUrlCallback = openBrowserUrlCallback
    }

    fun setSubsFetchBalanceCallback(fetchBalanceCallback: SubsFetchBalanceCallback) {
        mSubsFetchBalanceCallback = fetchBalanceCallback
    }

    fun setSubsLocationCheckCallback(locationCheckCallback: LocationCheckCallback) {
        mSubsLocationCheckCallback = locationCheckCallback
    }

    fun setSubsInvalidTokenCallback(mATMInvalidTokenCallback: SubsInvalidTokenCallback) {
        mSubsInvalidTokenCallback = mATMInvalidTokenCallback
    }

     interface SubsInvalidTokenCallback {
        fun invalidToken()
    }

     interface SubsOpenBrowserUrlCallback {
        fun openBrowserUrl(data: String?)
    }

     interface SubsFetchBalanceCallback {
        fun fetchBalance(data: String?)
    }

    interface LocationCheckCallback {
        fun locationCheckCall(data: String?): String?
    }

     interface CloseCurrentSession {
        fun onCloseCurrentSession()
    }
}
