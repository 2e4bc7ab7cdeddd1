/*
 * Stores the nominee for the suraksha flow. callWithNetwork turns the NomineeStoreRequest into
 * JSON with Gson, sends it as a POST with an X-Access-Channel ANDROID header and returns null. The
 * answer arrives only as a NomineeStoreResponse on the event bus, built by mListener from either
 * the JSON reply or the error.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.NomineeStoreRequest
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.NomineeStoreResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class NomineeStoreTask(var nomineeStoreRequest: NomineeStoreRequest) : BaseNetworkCallable<Void>() {
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/suraksha/storeNominee"
    /**
     * Set once in init from ACTION and read by callWithNetwork; nothing else in the class assigns
     * it.
     */
    private var URL: String = ""

    init {
        URL = ACTION.toString()
    }

    /**
     * Failures reach subscribers the same way as Volley errors do, as a NomineeStoreResponse
     * wrapping the error.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val strRequest = Gson().toJson(nomineeStoreRequest)

        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        // This call passes an extra true before the context, which the OTP and MPIN tasks do not
        // pass.
        val jsonRequest = APBRequest2(Request.Method.POST, URL, strRequest, mListener, mListener, headers,true,APBLibApp.context)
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
            BusProvider.getInstance().post(NomineeStoreResponse(error))
        }

        // A null body goes straight into NomineeStoreResponse; SurakshaPlansTask, by contrast,
        // posts null instead.
        override fun onResponse(response: JSONObject?) {

            BusProvider.getInstance().post(NomineeStoreResponse(response))
        }
    }

}
