/*
 * Fetches the status of a shop-address update request with a GET and posts the result as a
 * GetShopUpdateStatusEvent. call checks connectivity first. When online it queues the request, and
 * when offline it passes a NotOnlineError straight to the listener, so subscribers get one event
 * either way. The event always wraps a ShopUpdateStatusResponse, built from either the JSON reply
 * or the error.
 */
package com.garnerex.retailer.feature.shopUpdate.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.shopUpdate.event.GetShopUpdateStatusEvent
import com.garnerex.retailer.feature.shopUpdate.modal.ShopUpdateStatusResponse
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONObject

class GetShopUpdateStatusTask(var isTokenAvailable: Boolean) : Callable<Void> {

    private val LOG_TAG = "GetShopUpdateStatusTask"

    private val ACTION = "api/v1/shopAddUpd/reqDetails"
    private var URL = ""

    init {
        // Unlike in the edit task, the URL does not depend on isTokenAvailable; instead, the flag
        // is passed to the request when call runs.
        URL = APBLibApp.getBaseUrl() + ACTION
    }

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "GetShopUpdateStatusTask Error = $error")
            BusProvider.getInstance().post(GetShopUpdateStatusEvent(ShopUpdateStatusResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "GetShopUpdateStatusTask success = $response")
            BusProvider.getInstance().post(GetShopUpdateStatusEvent(ShopUpdateStatusResponse(response)))
        }
    }

    override fun call(): Void? {

        if (NetworkUtils.isOnline()) {
            // The map carries only the session id as contentId and the RAPP channel, and no
            // location is sent.
            var params = HashMap<String, String>()

            val sessionId = Util.sessionId()
            params["contentId"] = sessionId
            params["channel"] = "RAPP"

            val request: Request<JSONObject> = APBRequest(
                    Request.Method.GET,
                    URL,
                    null, mListener, mListener, params, this.isTokenAvailable, false)

            // Uses a 120000 ms timeout and one retry, with backoff 1.0.
            request.retryPolicy = DefaultRetryPolicy(
                    120000,
                    1,
                    1.0f)
            APBLibApp.getInstance().addToRequestQueue(request)

            return null
        } else {
            // Here the listener runs directly, on the thread that invoked call, rather than from
            // the request queue.
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
    }
}
