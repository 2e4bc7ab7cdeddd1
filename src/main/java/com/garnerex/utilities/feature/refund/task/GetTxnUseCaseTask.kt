/*
 * Fetches the transaction use cases when run as a Callable and reports the outcome through the
 * event bus instead of a return value. call() checks connectivity and then queues a GET request.
 * One listener wraps either the error or the JSON reply in a GetTxnUseCaseResponse and posts it
 * inside a GetTxnUseCaseEvent. A null JSON reply posts an event carrying null.
 */
package com.garnerex.utilities.feature.refund.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.utilities.feature.refund.event.GetTxnUseCaseEvent
import com.garnerex.utilities.feature.refund.response.GetTxnUseCaseResponse
import org.json.JSONObject
import java.util.concurrent.Callable

class GetTxnUseCaseTask : Callable<Void> {

    private val LOG_TAG = "GetTxnUseCaseTask"

    private var BASE_URL: String = APBLibApp.getBaseUrl()

    private val ACTION = "utl/frontend/retailer/txnUseCases"

    /**
     * The URL is computed once, when the task is constructed, so a later change to the base URL is
     * not seen by this instance.
     */
    private val URL = BASE_URL + ACTION


    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error == " + error)
            BusProvider.getInstance().post(GetTxnUseCaseEvent(GetTxnUseCaseResponse(error)))
        }

        override fun onResponse(jsonObject: JSONObject?) {
            LogUtils.errorLog(LOG_TAG, "Response == " + jsonObject)
            BusProvider.getInstance().post(GetTxnUseCaseEvent(if (jsonObject != null) GetTxnUseCaseResponse(jsonObject) else null))
        }
    }


    override fun call(): Void? {

        if (!NetworkUtils.isOnline()) {
            // Being offline goes through the same error path, so subscribers get a NotOnlineError
            // event without any request being sent.
            mListener.onErrorResponse(NotOnlineError())
            return null
        }

        val url = URL

        val request = APBRequest(Request.Method.GET, url, null, mListener,
                mListener, true, false)

        // Uses a 120000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry keeps
        // the same timeout.
        request.retryPolicy = DefaultRetryPolicy(
                120000,
                1,
                1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }


}
