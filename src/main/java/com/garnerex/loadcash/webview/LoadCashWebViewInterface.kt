/*
 * Exposes native data and actions to the load-cash page's JavaScript as a bridge object. The
 * fragment sets the two callbacks before adding this object to the WebView. Page calls can then
 * store a token, read network state, request the SIM binding check, or leave through the home
 * button. getBasicParams serialises session, retailer and device fields from shared preferences
 * and device helpers into one JSON string.
 */
package com.garnerex.loadcash.webview

import android.webkit.JavascriptInterface
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.garnerex.transitcard.webview.TransitCardWebViewInterface
import com.google.gson.JsonObject

class LoadCashWebViewInterface {

    /**
     * Null until setHomeButtonCallback runs; until then homeClicked does nothing.
     */
    private var mHomeButtonCallback: TransitCardWebViewInterface.HomeButtonCallback? = null
    private var simBindingCheckCallback: SimBindingCheckCallback? = null

    fun setHomeButtonCallback(homeButtonCallback: TransitCardWebViewInterface.HomeButtonCallback) {
        mHomeButtonCallback = homeButtonCallback
    }
    fun setSimBindingCheckCallback(simBindingCheckCallback: SimBindingCheckCallback) {
        this.simBindingCheckCallback = simBindingCheckCallback
    }

    /**
     * JavascriptInterface methods are invoked on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun updateToken(token: String?) {
        // A null token from the page is ignored, and the stored token stays unchanged.
        if (token != null) {
            APBSharedPrefrenceUtil.putToken(token)
        }
    }

    @JavascriptInterface
    fun homeClicked() {
        mHomeButtonCallback?.homeButtonClicked()
    }

    @JavascriptInterface
    fun isNetworkConnected(): Boolean {
        // Reports false without querying NetworkUtils when the app context has not been set yet.
        return if (APBLibApp.context != null) {
            NetworkUtils.isConnected()
        } else false
    }
    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean? {
        return simBindingCheckCallback?.checkIsSimBindingRequire()
    }


    @JavascriptInterface
    fun getBasicParams(): String {
        // Fields read from preferences fall back to an empty string when missing, except balance,
        // which falls back to "0".
        val basicParams = JsonObject()

        basicParams.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""))
        basicParams.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        // The prefix is always added, so a missing CUST_TOKEN yields "Bearer " with nothing after
        // it.
        basicParams.addProperty("ph-session-token", "Bearer " + APBSharedPrefrenceUtil.getString("CUST_TOKEN", ""))
        basicParams.addProperty("channel", "RAPP")
        basicParams.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"))
        basicParams.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        basicParams.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude())
        basicParams.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude())
        basicParams.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""))
        basicParams.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        // Joins the manufacturer and device values with a "/" separator.
        basicParams.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()))
        basicParams.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        basicParams.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // Concatenating with "" sends the API level as a JSON string rather than a number.
        basicParams.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel())
        basicParams.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        basicParams.addProperty("feSessionId", Util.sessionId())
        basicParams.addProperty("actorType", "RET")
        basicParams.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        basicParams.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        basicParams.addProperty("biometricType", "FMR,FIR")
        basicParams.addProperty("aeps_biometricType", APBSharedPrefrenceUtil.getString("aeps_bType", ""))
        basicParams.addProperty("app_version", APBLibApp.versionName)
        basicParams.addProperty("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context))

        // Returned as compact JSON text, which the page must parse itself.
        return basicParams.toString()
    }

    interface HomeButtonCallback {
        fun homeButtonClicked()
    }
}
