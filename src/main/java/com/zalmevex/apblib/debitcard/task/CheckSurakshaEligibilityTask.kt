/*
 * Checks whether a customer is eligible for Suraksha and reports the answer as a
 * CheckSurakshaEligibilityDetails event on the bus. callWithNetwork serialises the request object,
 * adds an ANDROID channel header, posts it through APBRequest2, queues it and returns null.
 * Success and error both post the same event type, one built from the response JSON and the other
 * from the VolleyError. handleException feeds the error branch.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.CheckSurakshaEligibilityDetails
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.CheckSurakshaEligibilityRequest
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

class CheckSurakshaEligibilityTask(var checkSurakshaEligibilityRequest: CheckSurakshaEligibilityRequest) : BaseNetworkCallable<Void>() {
    /**
     * The URL is built at construction, so a later change to the card base URL does not affect a
     * task that already exists.
     */
    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/suraksha/eligibilityCheck"
    private var URL: String = ACTION
    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            BusProvider.getInstance().post(CheckSurakshaEligibilityDetails(error))
        }

        override fun onResponse(jobj: JSONObject?) {
            BusProvider.getInstance().post(CheckSurakshaEligibilityDetails(jobj))
        }

    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val requestBody = gson.toJson(checkSurakshaEligibilityRequest)
        val headers: HashMap<String?, String?> = HashMap<String?, String?>()
        headers["X-Access-Channel"] = "ANDROID"
        val request = APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, headers, true, APBLibApp.context)
        // The first attempt times out after 50000 ms. Volley's default single retry with a
        // multiplier of 1 then allows 100000 ms.
        request.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT.toFloat()))
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }
}
