/*
 * Sends a card fulfilment enquiry and reports the result as an EnqueryResponceDto on the event
 * bus. callWithNetwork serialises the EnqueryRequest, posts it through APBRequest2, queues it and
 * returns null. Success wraps the response JSON. Errors, including those from handleException,
 * wrap the VolleyError.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.EnqueryRequest
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.EnqueryResponceDto
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class EnqueryTask(val data: EnqueryRequest) : BaseNetworkCallable<Void>() {


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onResponse(response: JSONObject) {

            BusProvider.getInstance().post(EnqueryResponceDto(response))
        }

        override fun onErrorResponse(e: VolleyError?) {

            BusProvider.getInstance().post(EnqueryResponceDto(e))
        }

    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val requestBody = gson.toJson(data)

        // The map is passed empty, so this request carries no X-Access-Channel header, unlike the
        // tasks that set one.
        val headers = HashMap<String, String>()

        // The URL is rebuilt on each call, so it uses the card base URL current at send time
        // rather than the one at construction.
        val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/fulfilment"
        val request = APBRequest2(Request.Method.POST, ACTION, requestBody, mListener, mListener, headers, APBLibApp.context)
        request.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT.toFloat()))
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }
}
