/*
 * Starts the rekyc process for the current session and reports the server's answer on the event
 * bus as ReKycInitEvents. callWithNetwork builds a GET with the session id under contentId. Errors
 * from the queue are routed through handleException into mListener, and both outcomes are wrapped
 * in ReRekycInitResponse. The app-state request shares this response type, so subscribers separate
 * the two by event class.
 */
package com.garnerex.retailer.feature.home.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.home.model.ReRekycInitResponse
import org.json.JSONObject

class RetRekycInitTask : BaseNetworkCallable<Unit>() {


    private val LOG_TAG = RetRekycInitTask::class.java.name


    private val BASE_URL: String = APBLibApp.getBaseUrl()
    private val ACTION = "rekyc/initiate/rekyc"
    private val URL = BASE_URL + ACTION


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error ReKyc init => $error")
            BusProvider.getInstance().post(ReKycInitEvents(ReRekycInitResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "Response ReKyc init => $response")
            BusProvider.getInstance().post(ReKycInitEvents(ReRekycInitResponse(response)))
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * Returns null at once; the answer comes later on the bus through mListener.
     */
    override fun callWithNetwork(): Unit? {

        val map = HashMap<String, String>()
        map["contentId"] = Util.getFeSessionId()


        val request = APBRequest2(Request.Method.GET, URL, null, mListener, mListener, map, APBLibApp.getRetailerContext())
        // Two-minute timeout with one retry.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }



}
