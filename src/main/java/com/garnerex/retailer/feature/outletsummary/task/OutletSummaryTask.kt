/*
 * Sends the outlet summary request as a JSON POST through the shared Volley queue, run as a
 * BaseNetworkCallable. callWithNetwork returns nothing useful, and results go out on the
 * BusProvider event bus instead. A success posts the raw JSONObject and a failure posts the error
 * message as a String, so subscribers tell the outcomes apart by event type. handleException sends
 * failures thrown around the call into that same error path.
 */
package com.garnerex.retailer.feature.outletsummary.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.outletsummary.dto.OutletSummaryRequestDto
import com.google.gson.Gson
import java.util.HashMap
import org.json.JSONObject

class OutletSummaryTask(private val data: OutletSummaryRequestDto) :
    BaseNetworkCallable<Void?>() {
    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val reqc = gson.toJson(data)
        // Only the app version header is added here; the other request settings are passed to
        // APBRequest2.
        val volleyCustomHeader: HashMap<String?, String?> =
            HashMap()
        volleyCustomHeader["appVersion"] =
            DeviceUtils.getAPBVersionName()
        val request = APBRequest2(
            Request.Method.POST,
            URL,
            reqc,
            mListener,
            mListener,
            volleyCustomHeader,
            true,
            APBLibApp.context
        )
        // Volley waits 120000 ms on the first attempt and allows one retry, growing the timeout by
        // the default backoff multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            120000, 1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(request)
        // Void? carries no value; the outcome arrives only through the bus.
        return null
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * One object serves as both the success and the error listener of the request.
     */
    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onResponse(response: JSONObject) {
                // The response body carries the session token, so it is not logged
                LogUtils.errorLog(LOG_TAG, "Outlet summary response received")
                BusProvider.getInstance().post(response)
            }

            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, error.message)
                // A null message is posted as an empty string, so a String event is still sent.
                BusProvider.getInstance().post(error.message ?: "")
            }
        }

    companion object {
        private const val LOG_TAG = "OutletSummaryTask"
        private val BASE_URL = APBLibApp.getOutletSummary()
        /**
         * Built once when the class loads by appending the path directly, so the base must end
         * with a slash and later base changes are not picked up.
         */
        private val URL: String = BASE_URL + "app-services/v1/fetch-outlet-summary"
    }
}
