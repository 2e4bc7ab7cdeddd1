/*
 * Checks the issuance OTP that the user entered. callWithNetwork turns the VerifyOTPRequest into
 * JSON with Gson, queues a POST and returns null without waiting. mListener then wraps the JSON
 * reply or the Volley error in a VerifyOTPResponseData and posts it on the event bus, which is the
 * only way the result reaches callers.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.VerifyOTPRequest
import com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse.VerifyOTPResponseData
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class ValidateOTP(private val data: VerifyOTPRequest) : BaseNetworkCallable<Void>() {
    /**
     * Fixed when the task is built, using the card base URL current at that time.
     */
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/otp/verify"


    /**
     * Sends errors through mListener, so subscribers get a VerifyOTPResponseData for failures as
     * well.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {

        val strRequest = Gson().toJson(data)

        // No headers are added here, unlike the sibling tasks, but the empty map is still passed
        // to the request.
        val headers = HashMap<String, String>()

        val jsonRequest = APBRequest2(
            Request.Method.POST,
            ACTION,
            strRequest,
            mListener,
            mListener,
            headers,
            APBLibApp.context
        )
        jsonRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(jsonRequest)
        return null
    }

    // Listener to handle server response
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        // The error parameter is nullable and goes into VerifyOTPResponseData unchecked.
        override fun onErrorResponse(e: VolleyError?) {
            BusProvider.getInstance().post(VerifyOTPResponseData(e))
        }

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(VerifyOTPResponseData(response))
        }
    }

}
