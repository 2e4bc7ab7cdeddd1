package com.garnerex.retailer.feature.loadmcashUPI.webview

import android.webkit.JavascriptInterface

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.google.gson.JsonObject

/**
 * Bridge that is exposed to page JavaScript. Its methods run on a WebView background thread, not
 * the main thread.
 */
class WebViewUPIInterface {
    private var mHomeButtonCallback: HomeButtonCallback? = null
    private var mGoBackCallback: GoBackCallback? = null

    /**
     * Volatile because the value is written from the main thread by the fragment and read from the
     * JS bridge thread.
     */
    @Volatile
    private var mPageTrusted: Boolean = false

    /**
     * Set whether the page currently loaded in the web view is allowed to read the basic data
     */
    fun setPageTrusted(pageTrusted: Boolean) {
        mPageTrusted = pageTrusted
    }

    /**
     * basic data for JS
     *
     * @return return as String the basic data to JS
     */
    @JavascriptInterface
    fun getBasicParams(): String {
        val `object` = JsonObject()
        // An untrusted page receives "{}", so it never sees the token or device details.
        if (!mPageTrusted) {
            return `object`.toString()
        }
        `object`.addProperty(
            "retailer_num",
            APBSharedPrefrenceUtil.getString("mobileNo", "")
        )
        // The session token is exposed, which is why this whole method is gated on mPageTrusted.
        `object`.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
        `object`.addProperty("channel", "RAPP")
        `object`.addProperty(
            "balance",
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
        )
        `object`.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""))
        `object`.addProperty("lat", APBSharedPrefrenceUtil.getString("lat", ""))
        `object`.addProperty("long", APBSharedPrefrenceUtil.getString("long", ""))
        `object`.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""))
        `object`.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
        `object`.addProperty(
            "DEVICE-NAME",
            StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()
            )
        )
        `object`.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
        // pass OS Version
        `object`.addProperty("OSVERSION", DeviceUtils.getOSVersion())
        // pass OS API level
        `object`.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel().toString() + "")
        // Pass APBL verison
        `object`.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
        // Pass Fe Session Id
        `object`.addProperty("feSessionId", Util.sessionId())
        // Pass Actor Type
        `object`.addProperty("actorType", "RET")
        // pass last location capture time
        `object`.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime())
        //pass OLM Id
        `object`.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""))
        //pass Biometric Type
        `object`.addProperty("biometricType", "FMR,FIR")
        //pass Aeps_Biometric Type
        `object`.addProperty(
            "aeps_biometricType",
            APBSharedPrefrenceUtil.getString("aeps_bType", "")
        )
        return `object`.toString()
    }

    /**
     * home button clicked in JS
     */
    @JavascriptInterface
    fun homeClicked() {
        // A home click from JS is ignored if no callback has been set.
        if (null != mHomeButtonCallback) {
            mHomeButtonCallback!!.homeButtonClicked()
        }
    }

    /**
     * Go back or Not
     *
     * @param isPaymentStatusView - is Payment status screen
     */
    @JavascriptInterface
    fun paymentView(isPaymentStatusView: Boolean) {
        if (null != mGoBackCallback) {
            // The boolean from JS is passed straight through to the callback. If no callback is
            // set, the call is a no-op.
            mGoBackCallback!!.goBackOrNot(isPaymentStatusView)
        }
    }

    fun setHomeButtonCallback(homeButtonCallback: HomeButtonCallback) {
        mHomeButtonCallback = homeButtonCallback
    }

    fun setGoBackCallback(goBackCallback: GoBackCallback) {
        mGoBackCallback = goBackCallback
    }

    /**
     * call back for home button
     */
    interface HomeButtonCallback {
        fun homeButtonClicked()
    }

    /**
     * callback for payment view
     */
    interface GoBackCallback {
        fun goBackOrNot(isPaymentStatusView: Boolean)
    }
}
