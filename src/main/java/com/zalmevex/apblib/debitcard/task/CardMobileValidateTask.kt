/*
 * Asks the server to validate a customer's mobile details and answers with a MobileEventResponse
 * on the event bus. callWithNetwork serialises the CostomerMobileRequest, builds an APBRequest2
 * POST with no custom headers, installs a retry policy, queues the request and returns null. On
 * success the response JSON is wrapped in a DebitMobileResponce. Every error, including those
 * passed in by handleException, wraps only a message string, so the HTTP status and the body do
 * not reach subscribers.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.Validatemobile.DebitMobileResponce
import com.zalmevex.apblib.debitcard.dto.CostomerMobileRequest
import com.zalmevex.apblib.debitcard.event.MobileEventResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class CardMobileValidateTask(val data: CostomerMobileRequest) : BaseNetworkCallable<Void>() {

    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/validate/customer"

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(MobileEventResponse(DebitMobileResponce(response)))
        }

        // The error may be null. In that case, and also when a VolleyError has no message, the
        // posted text falls back to "Unknown error".
        override fun onErrorResponse(e: VolleyError?) {
            val errorMessage = e?.message ?: "Unknown error"
            if (e?.networkResponse != null) {
                val httpStatusCode = e.networkResponse.statusCode
            }

            BusProvider.getInstance().post(MobileEventResponse(DebitMobileResponce(errorMessage)))
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val requestBody = gson.toJson(data)
        val request = APBRequest2(Request.Method.POST, ACTION, requestBody, mListener, mListener, APBLibApp.context)
        request.setRetryPolicy(DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT.toFloat()))
        // The policy in force is a fixed 50000 ms timeout; retry rethrows the error, so Volley
        // makes no further attempt.
        request.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {

                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            override fun retry(error: VolleyError?) {
                // Volley treats an exception thrown from retry as final and delivers it to
                // onErrorResponse, which still posts the message event.
                throw error ?: VolleyError()
            }
        })
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }
}
