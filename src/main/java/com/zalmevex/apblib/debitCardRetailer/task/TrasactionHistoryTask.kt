/*
 * Requests one page of customer card orders and hands the reply to a TrasactionHistoryListener,
 * which posts it on the event bus. The paged URL and the listener are built in init.
 * callWithNetwork only enqueues the GET and returns null.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class TrasactionHistoryTask(pageNumber: Int, pageSize: Int) : BaseNetworkCallable<Void>() {
    private val ACTION: String
    private val URL: String
    private val mListener: TrasactionHistoryListener

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)

    }

    override fun callWithNetwork(): Void? {
        val headers = HashMap<String, String>()
        headers.put("X-Access-Channel", "ANDROID")
        val jsonObjectRequest = APBRequest2(
            Request.Method.GET, URL, null,
            mListener, mListener, headers, APBLibApp.context
        )
        // Sets a 50000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry keeps
        // the same timeout.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest)
        return null
    }

    /*
	 * creating the instance of Listener Class
	 */
    init {
        ACTION = (APBLibApp.getCARDBaseUrl()
                + "api/physicalCard/v1/issuance/customer/orders")
        // For example, pageNumber 2 and pageSize 20 give ...orders?pageNumber=2&pageSize=20.
        URL = ACTION + "?" + "pageNumber" + "=" + pageNumber + "&" + "pageSize" + "=" + pageSize
        mListener = TrasactionHistoryListener()
    }
}
