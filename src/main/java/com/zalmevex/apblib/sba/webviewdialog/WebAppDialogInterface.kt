/*
 * Exposes retailer session data and a few actions to JavaScript running in a WebView.
 * WebViewDialogFragment registers it as a bridge. Most values are copied from shared preferences
 * once, in init, so later preference changes do not reach the page. latLong is read from
 * preferences on each access. The action methods either forward to the listener, return stored
 * preference strings, or log an analytics event.
 */
package com.zalmevex.apblib.sba.webviewdialog

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import org.json.JSONException

class WebAppDialogInterface(var mContext: Context, var listener: WebviewDialogListener) {

    @get:JavascriptInterface
    var retParentNetlid: String? = null

    @get:JavascriptInterface
    var currentBalance: String? = null

    /**
     * Defaults to "RET", and init assigns the same value again.
     */
    @get:JavascriptInterface
    var actorType = "RET"

    @get:JavascriptInterface
    var name: String?=null

    @get:JavascriptInterface
    var address: String?=null

    @get:JavascriptInterface
    var account: String?=null

    @get:JavascriptInterface
    var number: String?=null

    @get:JavascriptInterface
    val latLong: String
        get() {
            // Read on every call and joined with '#', for example "28.6#77.2".
            return APBSharedPrefrenceUtil.getLoginLocationLatitude() + "#" + APBSharedPrefrenceUtil.getLoginLocationLongitude()
        }


    init {
        // Each field takes its stored preference only when Util.isValidString accepts it;
        // otherwise it gets "".
        this.number = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", "")))) APBSharedPrefrenceUtil.getString("mobileNo",
            ""
        ) else ""
        this.retParentNetlid = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("disNumber", "")))) APBSharedPrefrenceUtil.getString(
            "disNumber", "") else ""
        this.currentBalance = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("Retailer Balance", "")))) APBSharedPrefrenceUtil.getString("Retailer Balance", "") else ""
        this.actorType = "RET"
        this.name = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("retName", "")))) APBSharedPrefrenceUtil.getString("retName", "") else ""
        this.address = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("retAddress", "")))) APBSharedPrefrenceUtil.getString("retAddress", "") else ""
        this.account = if ((Util.isValidString(APBSharedPrefrenceUtil.getString("retAccount", "")))) APBSharedPrefrenceUtil.getString("retAccount", "") else ""

    }

    @JavascriptInterface
    fun goBack() {
        // Bridge calls arrive off the main thread, which is why the listener's goBack posts its
        // work to the UI thread.
        listener.goBack()
    }

    @JavascriptInterface
    fun hasToken(): String {
        // Returns the stored token string itself, not a yes/no value.
        val token: String = APBSharedPrefrenceUtil.getToken()
        return token
    }

    @JavascriptInterface
    fun markFirebaseEvent(eventName: String, paramName: String?) {
        // An empty event name logs nothing.
        if (!StringUtils.isEmpty(eventName)) {
            val params = Bundle()
            try {
                // paramName goes under the "status" key only when it is non-empty; otherwise the
                // event is logged with an empty bundle.
                if (!StringUtils.isEmpty(paramName)) {
                    params.putString("status", paramName)
                }
            } catch (e: JSONException) {
            }
            FirebaseUtil.logEvent(eventName, params)
        }
    }

    @JavascriptInterface
    fun isExtraCommissionEnabled(): String {
        // Returns the raw preference string, or "" when it is unset.
        val value: String = APBSharedPrefrenceUtil.getString("SHOW_EXTRA_COMMISSION","")
        return value
    }

    @JavascriptInterface
    fun closeCurrentSession() {
        // Gives the same result as goBack.
        goBack()
    }

}
