/*
 * Checks a retailer MPIN during physical card issuance and answers through the event bus.
 * callWithNetwork turns the MPinRequest into JSON with Gson, queues the POST and returns null
 * right away. mListener later wraps the JSON reply or the Volley error in a DebitMpinResponse and
 * posts it, so the result only reaches code that subscribes to that event.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse
import com.zalmevex.apblib.debitcard.dto.MPinRequest
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class MPinDebitCardTask(private val data:MPinRequest) : BaseNetworkCallable<Void>() {
    /**
     * Fixed at construction from the card base URL current at that moment.
     */
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/retailer/mpin/validate"


    /**
     * Failures also go through mListener, so subscribers see a DebitMpinResponse for both
     * outcomes.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {

        val strRequest = Gson().toJson(data)

        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"


        val jsonRequest = APBRequest2(
            Request.Method.POST,
            ACTION,
            strRequest,
            mListener,
            mListener,
            headers,
            APBLibApp.context
        )
        // Sets a 50000 ms timeout with Volley's default retry count and backoff.
        jsonRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(jsonRequest)
        return null
    }

    // Listener to handle server response
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        // The error parameter is nullable and is passed into DebitMpinResponse without a check.
        override fun onErrorResponse(e: VolleyError?) {
            BusProvider.getInstance().post(DebitMpinResponse(e))
        }

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(DebitMpinResponse(response))
        }
    }

}
