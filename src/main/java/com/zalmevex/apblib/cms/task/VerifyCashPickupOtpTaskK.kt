/*
 * Verifies a cash-pickup OTP with the CMS. callWithNetwork serialises the given JsonObject with
 * Gson and queues a Volley POST to the fixed "v3/cms/otp/verify" URL, returning null before any
 * reply. mListener then wraps the JSON reply or the VolleyError in a CashPickupOtpVerifyResponseK
 * and posts it on the bus as a CashPickupOtpVerifyEventK. handleException reuses that error
 * branch.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.event.CashPickupOtpVerifyEventK
import com.zalmevex.apblib.cms.response.CashPickupOtpVerifyResponseK
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject

class VerifyCashPickupOtpTaskK : BaseNetworkCallable<Void> {

    private val jsonObject: JsonObject
    private val formPostURL: String

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(volleyError: VolleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.message)
            BusProvider.getInstance().post(CashPickupOtpVerifyEventK(CashPickupOtpVerifyResponseK(volleyError)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
            BusProvider.getInstance().post(CashPickupOtpVerifyEventK(CashPickupOtpVerifyResponseK(response)))
        }
    }

    constructor(jsonObject: JsonObject, formPostURL: String) : super() {
        this.jsonObject = jsonObject
        this.formPostURL = formPostURL
    }


    companion object {
        private val LOG_TAG = "VerifyCashPickupOtpTaskK"
        private val ACTION = "v3/cms/otp/verify"
        private val BASE_URL = APBLibApp.getCmsUrl()
        /**
         * Joined once at class initialisation, so every instance posts to the same URL whatever
         * CMS URL is set later.
         */
        private val URL = BASE_URL + ACTION
    }


    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val params = gson.toJson(jsonObject)
        val apbRequest = APBRequest2(Request.Method.POST, URL,
                params, mListener, mListener, APBLibApp.context)
        // Sets a 120 s timeout plus one retry, which runs at 240 s under backoff multiplier 1.
        apbRequest.retryPolicy = DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        APBLibApp.getInstance().addToRequestQueue(apbRequest)
        return null
    }

    /**
     * Errors passed in here produce the same event as a failed queued request.
     */
    override fun handleException(volleyError: VolleyError) {
        mListener.onErrorResponse(volleyError)
    }
}
