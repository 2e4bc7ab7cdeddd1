/*
 * Sends a bulk order payment request built from DebitRequestPayment and reports the JSON reply or
 * the error as a PaymentResponce event on the bus. callWithNetwork serializes the data with Gson,
 * queues a POST and returns at once, and handleException reuses the listener's error path.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitRequestPayment
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentResponce
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class FetchPaymentTask (private val data : DebitRequestPayment): BaseNetworkCallable<Void>() {

    private val BASE_URL = APBLibApp.getCARDBaseUrl()
    private val ACTION = "${BASE_URL}api/physicalCard/v1/retailer/order/bulk"

    private val mListener =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                BusProvider.getInstance().post(PaymentResponce(error))

            }

            // The parameter is declared as a non-null JSONObject, unlike the nullable parameter in
            // the other tasks' listeners.
            override fun onResponse(response: JSONObject) {
                BusProvider.getInstance().post(PaymentResponce(response))
            }
        }
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)

    }

    override fun callWithNetwork(): Void? {
        val body = Gson().toJson(data)

        // No header map is built here, so this call does not pass the X-Access-Channel header that
        // the other tasks add.
        val request : Request<JSONObject> = APBRequest2(
            Request.Method.POST,
            ACTION,
            body,
            mListener,
            mListener,
            APBLibApp.context
        )

        // Same 50000 ms timeout with one retry as the other tasks, which grows to 100000 ms on the
        // retry.
        request.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)

        return null
    }

}
