/*
 * Sends an OTP for physical card issuance and reports the outcome on the event bus instead of
 * returning it. callWithNetwork turns the OtpRequest into JSON with Gson, queues a POST on the
 * app's Volley queue and returns at once. Later, mListener wraps either the JSON reply or the
 * error in an OtpResponse and posts it, so callers must subscribe for OtpResponse before they
 * start the call.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.Debitotp.OtpResponse
import com.zalmevex.apblib.debitcard.dto.OtpRequest
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class GenrateOTPTask(private val data: OtpRequest) : BaseNetworkCallable<Void>() {
    /**
     * Built when the task is constructed, so it uses the base URL that is current at that moment.
     */
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/otp/send"


    /**
     * Sends failures through the same listener, so subscribers get one OtpResponse type for both
     * success and error.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val strRequest = Gson().toJson(data)

        val headers = HashMap<String, String>()
        // Only this task sends a Channel header with RAPP; the other card tasks use
        // X-Access-Channel or send no header.
        headers["Channel"] = "RAPP"


        val jsonRequest = APBRequest2(
            Request.Method.POST,
            ACTION,
            strRequest,
            mListener,
            mListener,
            headers,
            APBLibApp.context
        )
        // Sets a 50000 ms timeout and keeps Volley's default retry count and backoff multiplier.
        jsonRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(jsonRequest)
        return null
    }

    // Listener to handle server response
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(e: VolleyError?) {
            BusProvider.getInstance().post(OtpResponse(e))
        }

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(OtpResponse(response))
        }
    }

}
