/*
 * Requests the charges for a card and posts them as a DebitChargesResponse on the event bus.
 * callWithNetwork serialises the CardProxyRequest to JSON and sends it as a POST through
 * APBRequest2 with no custom headers. It then queues the request on the shared Volley queue and
 * returns null. Success and failure post the same event type, built from the response JSON or from
 * the VolleyError, and handleException routes into that same error branch.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.CardProxyRequest
import com.zalmevex.apblib.debitcard.dto.DebitChargesResponse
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

class CardProxyValidateTask(val data: CardProxyRequest) : BaseNetworkCallable<Void>() {

    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/getCharges"

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(DebitChargesResponse(response))
        }

        // The error is nullable here and is passed to DebitChargesResponse as it is.
        override fun onErrorResponse(e: VolleyError?) {

            BusProvider.getInstance().post(DebitChargesResponse(e))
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
        // The effective policy is 50000 ms per attempt, and a failed attempt is not retried.
        request.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {

                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            // Throwing here ends the request, so a timeout after 50000 ms goes straight to
            // onErrorResponse as a DebitChargesResponse.
            override fun retry(error: VolleyError?) {
                throw error ?: VolleyError()
            }
        })
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

}
