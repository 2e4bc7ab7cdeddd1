/*
 * Submits a send-money cash-pickup request. The caller's JsonObject is serialised with Gson and
 * POSTed to the CMS URL + "v3/cms" + formPostURL. The server's JSON reply or a VolleyError is
 * wrapped in a SendMoneyCashPickUpResponseK and posted on the bus as a SendMoneyCashPickupEventK.
 * callWithNetwork only queues the request and returns null, so callers must subscribe to the event
 * to learn the result.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK
import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK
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

class SendMoneyCashPickUpTaskK(private val jsonObject: JsonObject,
                               private val formPostURL: String) : BaseNetworkCallable<Void>() {

    /**
     * Read fresh on each access, with no slash added between "v3/cms" and formPostURL.
     */
    private val url: String
        get() = BASE_URL + formPostURL

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(volleyError: VolleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.message)
            BusProvider.getInstance().post(SendMoneyCashPickupEventK(SendMoneyCashPickUpResponseK(volleyError)))
        }

        // Any successful HTTP reply is passed whole to the response object, and nothing here
        // inspects its body.
        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
            BusProvider.getInstance().post(SendMoneyCashPickupEventK(SendMoneyCashPickUpResponseK(response)))
        }
    }


    companion object {
        private val LOG_TAG = "CMSSendMoneyTask"
        private val BASE_URL = APBLibApp.getCmsUrl() + "v3/cms"
    }


    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val params = gson.toJson(jsonObject)
        val apbRequest = APBRequest2(Request.Method.POST, url,
                params, mListener, mListener, APBLibApp.context)
        // A 120-second timeout and no retry, so each send is posted only once.
        apbRequest.retryPolicy = DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        APBLibApp.getInstance().addToRequestQueue(apbRequest)
        return null
    }

    /**
     * Sends errors raised outside the queue through the same event as network failures.
     */
    override fun handleException(volleyError: VolleyError) {
        mListener.onErrorResponse(volleyError)
    }
}
