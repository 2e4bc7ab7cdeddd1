/*
 * Fetches retailer card information with a GET request and reports the outcome on the event bus
 * instead of returning it. The constructor fixes the URL from the initiator, and callWithNetwork
 * builds and queues the Volley request. Both Volley callbacks and handleException feed one
 * listener, which wraps either the JSON reply or the error in CardsInfoDetailResponse, so
 * subscribers handle a single event type.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCard.CardsInfoDetailResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject
import java.util.HashMap

class DebitCardInfoTask(initiateFrom: String) :
    BaseNetworkCallable<Void>() {
    private val ACTION = APBLibApp.getCARDBaseUrl() +  "api/physicalCard/v1/retailer/order/cards/info"
    private var URL = ""

    private val mListener =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                BusProvider.getInstance().post(CardsInfoDetailResponse(error))
            }

            override fun onResponse(response: JSONObject?) {
                BusProvider.getInstance().post(CardsInfoDetailResponse(response))
            }
        }

    init {
        // For initiateFrom "X" this gives the card base URL followed by
        // api/physicalCard/v1/retailer/order/cards/info?initiator=X.
        URL = "$ACTION?initiator=$initiateFrom"
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        val request: Request<JSONObject> = APBRequest2(
            Request.Method.GET,
            URL,
            null,
            mListener,
            mListener,
            headers,
            APBLibApp.context
        )

        // Volley waits 50000 ms and retries once; with multiplier 1.0 the retry's timeout grows to
        // 50000 + 50000 × 1.0 = 100000 ms.
        request.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)

        // Returns before the request finishes, because the result arrives later as a bus event.
        return null
    }


}
