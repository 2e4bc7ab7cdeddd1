/*
 * Posts a status request to the DBT linkingConsent endpoint and reports the answer on the event
 * bus. callWithNetwork serializes the request DTO with Gson and queues a POST. The shared listener
 * then posts a DBTStatusEvent for either outcome, wrapping the VolleyError or the JSON body in a
 * DBTStatusResponse, so subscribers receive success and failure through one event type.
 */
package com.zalmevex.apblib.dbt.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dbt.event.DBTStatusEvent
import com.zalmevex.apblib.dbt.response.DBTStatusResponse
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.OnBoardingRequestWrapper2
import com.zalmevex.apblib.dbt.dto.DBTStatusRequestDto
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class DBTStatusCheckTask(private val dto: DBTStatusRequestDto) : BaseNetworkCallable<Void?>() {

    /**
     * Errors from Volley and from handleException both end in one bus post per call, so
     * subscribers must inspect the wrapped response rather than wait for a separate failure event.
     */
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
            BusProvider.getInstance().post(DBTStatusEvent(DBTStatusResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
            // The JSON constructor parses the body into responseDTO, which is left null when Gson
            // cannot map it.
            BusProvider.getInstance().post(DBTStatusEvent(DBTStatusResponse(response)))
        }

    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * Returns null immediately, and the result only reaches callers later through the bus; the
     * timeout is 50000 ms with Volley's default retries and backoff.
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
        private const val ACTION = "dbt-customer-onboarding/auth/v3/dbt/linkingConsent"
        private val BASE_URL = APBLibApp.getDBTBaseUrl()
        private val URL = BASE_URL + ACTION
    }
}
