/*
 * Fetches the suraksha plan content. The SurakshaPlansRequest is turned into JSON with Gson and
 * POSTed with an X-Access-Channel ANDROID header. callWithNetwork returns null at once, and the
 * result reaches callers only as a SurakshaPlansResponse that mListener posts on the event bus,
 * built from either the reply or the error.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansRequest
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class SurakshaPlansTask(var checkSurakshaPlansRequest: SurakshaPlansRequest)
    : BaseNetworkCallable<Void>() {
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/suraksha/plansContent"
    /**
     * Copied from ACTION in init and used as the request address; nothing else in the class
     * changes it.
     */
    private var URL: String = ""

    init {
        this.URL = ACTION.toString()
    }

    /**
     * Failures are posted as a SurakshaPlansResponse that wraps the error, just like Volley
     * errors.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val strRequest = Gson().toJson(checkSurakshaPlansRequest)

        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        val jsonRequest =
            APBRequest2(Request.Method.POST, URL, strRequest, mListener, mListener, headers,true,APBLibApp.context)
        // Sets a 50000 ms timeout with Volley's default retry count and backoff multiplier.
        jsonRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(jsonRequest)
        return null
    }

    // Listener to handle server response
    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            BusProvider.getInstance().post(SurakshaPlansResponse(error))
        }

        // The wrapper is built only when the JSON is non-null; for a null body, the value handed
        // to post is null itself rather than a SurakshaPlansResponse.
        override fun onResponse(response: JSONObject?) {
            BusProvider.getInstance()
                .post(if (response != null) SurakshaPlansResponse(response) else null)
        }
    }

}
