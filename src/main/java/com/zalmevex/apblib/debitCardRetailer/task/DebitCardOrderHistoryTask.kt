/*
 * Posts an order-history query as JSON and publishes the server's answer, or the failure, as an
 * OrderHistoryDetails bus event. The initiator is fixed into the query string at construction. The
 * DTO is turned into JSON with Gson only when callWithNetwork runs, so changes to the public
 * orderHistoryRequestDTO made before that call still reach the body. Volley errors and errors
 * passed to handleException go through the same listener.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryDetails
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryRequestDTO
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

class DebitCardOrderHistoryTask(
    var orderHistoryRequestDTO: OrderHistoryRequestDTO,
    var initiateFrom: String
) :
    BaseNetworkCallable<Void>() {
    private val ACTION =
        APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/retailer/order/order/history"
    private var URL = ""

    private val mListener =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                BusProvider.getInstance().post(OrderHistoryDetails(error))
            }

            override fun onResponse(response: JSONObject?) {
                BusProvider.getInstance().post(OrderHistoryDetails(response))
            }
        }

    init {
        URL = "$ACTION?initiator=$initiateFrom"
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val json = gson.toJson(orderHistoryRequestDTO)

        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        // Unlike the GET card info request, this call passes an extra true argument before the
        // context, alongside the JSON body and the same header map.
        val request: Request<JSONObject> = APBRequest2(
            Request.Method.POST,
            URL,
            json,
            mListener,
            mListener,
            headers,
            true,
            APBLibApp.context
        )
        // Same 50000 ms timeout and single retry as the card info request.
        request.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)

        // The return value carries nothing; subscribers get the result through
        // OrderHistoryDetails.
        return null
    }
}
