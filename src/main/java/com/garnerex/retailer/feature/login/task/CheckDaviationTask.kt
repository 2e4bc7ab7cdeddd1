/*
 * Sends a location deviation record as a JSON POST to a geo-fencing check endpoint and reports the
 * outcome on the event bus. Calling call() only queues the request. The shared listener later
 * posts a LocDaviationEvent built from either the VolleyError or the JSON response. Subscribers
 * therefore get one event per call, even when the device is offline.
 */
package com.garnerex.retailer.feature.login.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.login.dto.LocDaviationRequest
import com.garnerex.retailer.feature.login.event.LocDaviationEvent
import com.garnerex.retailer.feature.login.response.DeviationResponse
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.Callable

class CheckDaviationTask(private val data:LocDaviationRequest) : Callable<Void?> {
    private val LOG_TAG: String = "CheckDaviationTask"
    private val ACTION: String = "captureLatLong/api/v1/geo-fencing/check"
    private var URL: String = ""

    init {
        // The URL is built once, at construction, so a base URL changed afterwards is not seen by
        // this instance.
        URL = APBLibApp.getBaseUrl() + ACTION
    }

    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG,"Daviation Error = " + error.toString())
                BusProvider.getInstance().post(LocDaviationEvent(DeviationResponse(error)))
            }

            override fun onResponse(response: JSONObject) {
                LogUtils.errorLog(LOG_TAG,"Daviation Success = " + response.toString())
                BusProvider.getInstance().post(LocDaviationEvent(DeviationResponse(response)))
            }
        }

    override fun call(): Void? {
        if (!NetworkUtils.isOnline()) {
            // Offline goes through the same listener, so subscribers get the usual error event and
            // nothing is queued.
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
        val gson = Gson()
        val json = gson.toJson(data)
        val request: APBRequest =
            APBRequest(
                Request.Method.POST, URL, json, mListener,
                mListener, null, true, false
            )
        val socketTimeout = 120000 // 120 seconds
        // With Volley's policy this allows one retry, and the 1.0 multiplier doubles the timeout
        // for it: 120000 ms first, then 240000 ms.
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1.0f)
        request.retryPolicy = policy
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

}
