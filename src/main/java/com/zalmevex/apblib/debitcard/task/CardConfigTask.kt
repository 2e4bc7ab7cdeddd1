/*
 * Fetches the card inventory configuration and publishes it as a CardConfigResponse on the event
 * bus. callWithNetwork turns the CardConfigReqDTO into JSON and sends it as a POST through
 * APBRequestEnc, with the "Cards" argument and an ANDROID channel header. It then queues the
 * request and returns null. Success and error post the same event type, one wrapping the JSON and
 * the other the VolleyError, so subscribers tell them apart from the event itself.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.Config.CardConfigReqDTO
import com.zalmevex.apblib.debitcard.dto.Config.CardConfigResponse
import com.zalmevex.apblib.network.APBRequestEnc
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class CardConfigTask(var cardConfigDto: CardConfigReqDTO) : BaseNetworkCallable<Void>() {
    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v2/inventory/app/cardinv/config"

    private var URL: String = ACTION

    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {

        // handleException also forwards here, so exceptions outside Volley reach subscribers as
        // the same error-wrapped CardConfigResponse.
        override fun onErrorResponse(error: VolleyError) {

            BusProvider.getInstance().post(CardConfigResponse(error))
        }

        override fun onResponse(jobj: JSONObject?) {

            BusProvider.getInstance().post(CardConfigResponse(jobj))
        }

    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val requestBody = gson.toJson(cardConfigDto)

        var headers: HashMap<String, String> = HashMap()
        headers.put("X-Access-Channel", "ANDROID")

        val request = APBRequestEnc(Request.Method.POST, URL, requestBody, "Cards", mListener, mListener, headers, false, APBLibApp.context)
        // The timeout starts at 50000 ms. With Volley's default single retry and a multiplier of
        // 1, the second attempt gets 100000 ms.
        request.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT.toFloat()))
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }
}
