/*
 * Serialises a RequestPostConsent to JSON with Gson and POSTs it to the save-consent action under
 * the main base URL. The outcome is reported as a SaveConsentEvent posted on the bus, not as a
 * return value. callWithNetwork only queues the request and returns null. The JSON reply or
 * VolleyError later reaches the listener built in init, which logs it and wraps it in a
 * SaveConsentResponse. handleException sends errors through the same listener, so callers only
 * need to subscribe to SaveConsentEvent.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.RequestPostConsent
import com.garnerex.retailer.feature.retonboarding.model.SaveConsentResponse
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class SaveConsentTask(val req: RequestPostConsent) : BaseNetworkCallable<Unit>() {
    private val LOG_TAG = SaveConsentTask::class.java.name
    private val BASE_URL = APBLibApp.getBaseUrl()
    private val ACTION = "rekyc2/save-consent"
    private val URL = BASE_URL + ACTION
    private val mListener: BaseVolleyResponseListener<JSONObject>
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Unit? {
        val json = Gson().toJson(req)
        val headers = HashMap<String, String>()
        headers["appType"] = "RET"
        headers["usecase"] = "RET_CORP_ONB"
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        // If the JWT token or the onboarding mobile number is not stored in preferences, the
        // header is sent as an empty string.
        headers["x-access-token"] = APBSharedPrefrenceUtil.getString("jwtToken", "")
        headers["customerHandleNumber"] =
            APBSharedPrefrenceUtil.getString("onboardMobileNo", "")

        // This local req shadows the constructor property. The single mListener serves as both the
        // success and the error callback.
        val req: Request<JSONObject> = APBRequest2(
            Request.Method.POST,
            URL,
            json,
            mListener,
            mListener,
            headers, APBLibApp.getRetailerContext()
        )
        // The timeout is 120000 ms, or two minutes, with one retry. A backoff multiplier of 1
        // keeps the retry at the same two-minute timeout.
        req.retryPolicy = DefaultRetryPolicy(120000, 1, 1f)
        APBLibApp.getInstance().addToRequestQueue(req)
        return null

    }

    /**
     * mListener has no initializer, so it must be assigned here before handleException or
     * callWithNetwork can use it.
     */
    init {
        mListener = object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, "Error SaveConsentTask => $error")
                BusProvider.getInstance().post(SaveConsentEvent(SaveConsentResponse(error)))
            }

            override fun onResponse(response: JSONObject) {
                LogUtils.errorLog(LOG_TAG, "Response SaveConsentTask => $response")
                BusProvider.getInstance().post(SaveConsentEvent(SaveConsentResponse(response)))
            }
        }

    }
}
