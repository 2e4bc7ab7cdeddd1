/*
 * Sends a DBT audit-log record as a fire-and-forget POST. callWithNetwork serializes the request
 * DTO with Gson and hands a Volley request to the app's shared queue, and the single listener only
 * logs the outcome, so callers learn nothing of success or failure.
 */
package com.zalmevex.apblib.dbt.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dbt.dto.DBTLegIdRequest
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.OnBoardingRequestWrapper2
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class DBTLegIdTask(private val dto: DBTLegIdRequest) : BaseNetworkCallable<Void?>() {

    /**
     * One object serves as both success and error listener, and both paths write through errorLog.
     */
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
        }

    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * Returns null at once, since the reply arrives later on mListener; the policy sets a 50000 ms
     * initial timeout with Volley's default retry count and backoff multiplier.
     */
    override fun callWithNetwork(): Void? {
        val apiRequest = Gson().toJson(dto)
        val jObjRequest: Request<JSONObject> = OnBoardingRequestWrapper2(
                Request.Method.POST, URL, apiRequest, mListener, mListener, APBLibApp.context
        )
        jObjRequest.retryPolicy = DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        APBLibApp.getInstance().addToRequestQueue(jObjRequest)
        return null
    }

    companion object {
        private const val LOG_TAG = "DBTStatusCheckTask"
        private const val ACTION = "dbt-customer-onboarding/auth/v1/dbt/create-audit-log"
        /**
         * Both values are computed once, when the companion object is first initialized, so a base
         * URL changed afterwards is not picked up.
         */
        private val BASE_URL = APBLibApp.getDBTBaseUrl()
        private val URL = BASE_URL + ACTION
    }
}
