/*
 * Sends the card-validation request and reports the outcome through the event bus instead of a
 * return value. call checks connectivity, serializes validateCardDTO to JSON, builds an
 * APBRequestEnc POST with an ANDROID channel header and queues it. Success and failure both pass
 * through mListener, which posts a ValidateCardRes, so subscribers handle one event type either
 * way.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequestEnc
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.Callable

class ValidateCardTask(var validateCardDTO: ValidateCardDTO) : Callable<Void?> {
    /**
     * Built once per task instance from the card base URL when the task is constructed.
     */
    private val ACTION: String = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v2/inventory/pull/validate"
    private var URL = ""
    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                BusProvider.getInstance().post(ValidateCardRes(error))
            }

            override fun onResponse(jsonObject: JSONObject?) {
                BusProvider.getInstance().post(ValidateCardRes(jsonObject))
            }
        }

    init {
        URL = ACTION
    }

    override fun call(): Void? {

        // When offline, no request is made; a NotOnlineError goes to the same listener, so
        // subscribers still receive a ValidateCardRes.
        if (!NetworkUtils.isConnected()) {
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
        var request: Request<JSONObject>
        val gson = Gson()
        val json = gson.toJson(validateCardDTO)
        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        // mListener is passed in both listener positions.
        request = APBRequestEnc(
            Request.Method.POST,
            URL, json, "SCAN TRANSFER",
            mListener, mListener, headers, false,
            APBLibApp.context
        )
        // Retry Policy
        request.setRetryPolicy(
            DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // Adding request to request queue
        APBLibApp.getInstance().addToRequestQueue(request)
        // Returns null at once; the real result arrives later via the bus.
        return null
    }

}
