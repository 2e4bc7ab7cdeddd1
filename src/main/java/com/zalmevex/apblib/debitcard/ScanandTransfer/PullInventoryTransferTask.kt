/*
 * Sends a pull-inventory transfer as a JSON POST and hands back the outcome only through the event
 * bus, never as the return value. call() checks connectivity, serializes the DTO with Gson, builds
 * the request and puts it on the app's queue. One listener turns both success and failure into a
 * PullInventoryTransferRes, which it posts on BusProvider for subscribers.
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

class PullInventoryTransferTask (private val pullInventoryTransferDTO: PullInventoryTransferDTO):Callable<Void> {

    /**
     * Resolved once, when the task is built, from the card base URL current at that moment.
     */
    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v2/inventory/pull/transfer"
    private var URL : String = ACTION

    /**
     * This one object is passed as both the success and the error listener, so every outcome
     * reaches subscribers as the same message type.
     */
    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {
        override fun onResponse(response: JSONObject?) {
            val message = PullInventoryTransferRes(response)
            BusProvider.getInstance().post(message)
        }

        override fun onErrorResponse(error: VolleyError) {
            val message = PullInventoryTransferRes(error)
            BusProvider.getInstance().post(message)
        }
    }

    override fun call(): Void? {
        // When offline, no request is queued; the failure goes through the same error path, so
        // subscribers need no separate offline handling.
        if(!NetworkUtils.isConnected()){
            mListener.onErrorResponse(NotOnlineError())
            return null
        }

        val gsonStr = Gson().toJson(pullInventoryTransferDTO)
        val header = HashMap<String, String>()
        header["X-Access-Channel"] = "ANDROID"

        val request =  APBRequestEnc(
            Request.Method.POST,
            URL,
            gsonStr,
            "SCAN TRANSFER",
            mListener,
            mListener,
            header,
            false,
            APBLibApp.context
        )

        // Each attempt waits up to 50,000 ms, and one retry allows at most two attempts.
        val retryPolicy = DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.retryPolicy = retryPolicy
        APBLibApp.getInstance().addToRequestQueue(request)
        // Always null, because the result arrives asynchronously on the bus.
        return null;
    }
}
