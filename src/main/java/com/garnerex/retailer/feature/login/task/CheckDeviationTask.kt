/*
 * Sends a location-deviation check as a JSON POST through the shared Volley queue and reports the
 * outcome on the event bus. When offline, call() short-circuits with NotOnlineError. Otherwise it
 * serialises the request with Gson, picks a useCase header from isShopAddressEnable, and enqueues
 * the request. A single listener handles both success and error. fromWhich decides whether a
 * NewHomeLocDaviationEvent or a LocDaviationEvent is posted, so subscribers of one type never
 * receive results routed to the other. call() returns null, and results arrive only through the
 * bus.
 */
package com.garnerex.retailer.feature.login.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.login.dto.LocDaviationRequest
import com.garnerex.retailer.feature.login.event.LocDaviationEvent
import com.garnerex.retailer.feature.login.event.NewHomeLocDaviationEvent
import com.garnerex.retailer.feature.login.response.DeviationResponse
import com.google.gson.Gson

import java.util.concurrent.Callable

import org.json.JSONObject

class CheckDeviationTask(private val data: LocDaviationRequest, val isShopAddressEnable: Boolean, var fromWhich: Boolean) :
    Callable<Void?> {

    private val LOG_TAG = "CheckDaviationTask"

    private val ACTION = "captureLatLong/api/v1/geo-fencing/check"

    /**
     * URL is built once, when the task is constructed, so a base URL change afterward does not
     * affect a task that already exists.
     */
    private var URL = APBLibApp.getBaseUrl() + ACTION


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {


            try {

                LogUtils.errorLog(LOG_TAG, "Deviation Error = $error")

                // fromWhich is a var read at callback time, so changing it after call() but before
                // the response arrives changes which event is posted.
                if (fromWhich) {
                    BusProvider.getInstance().post(NewHomeLocDaviationEvent(DeviationResponse(error)))

                } else {
                    BusProvider.getInstance()
                        .post(LocDaviationEvent(DeviationResponse(error)))

                }

            } catch (e: Exception) {
                // Exceptions thrown while building or posting the event are only logged, so in
                // that case subscribers receive no event at all.
                LogUtils.debugLog("TAG", "Deviation Error =" + e.message)
            }


        }

        override fun onResponse(response: JSONObject) {
            try {


                LogUtils.errorLog(LOG_TAG, "Deviation Success = $response")
                if (fromWhich) {
                    BusProvider.getInstance()
                        .post(NewHomeLocDaviationEvent(DeviationResponse(response)))

                } else {
                    BusProvider.getInstance()
                        .post(LocDaviationEvent(DeviationResponse(response)))

                }


            } catch (e: Exception) {
                LogUtils.debugLog("TAG", "Deviation Success =" + e.message)
            }


        }

    }

    override fun call(): Void? {
        if (!NetworkUtils.isOnline()) {
            // The offline path runs through the same listener, synchronously inside call(), so
            // subscribers get the same event type as for a network error.
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
        val headerParams = HashMap<String, String>()
        headerParams["useCase"] =
            if (isShopAddressEnable) "SHOP_ADDRESS_USECASE" else "GEO_FENCING_USECASE"
        val gson = Gson().toJson(data)
        val jsonObjectRequest = APBRequest(
            Request.Method.POST,
            URL,
            gson,
            mListener,
            mListener,
            headerParams,
            true,
            false
        )

        // The initial timeout is 120000 ms, with one retry and a backoff multiplier of 1, so the
        // retry also waits 120 s. A stalled request can take about 240 s before the error callback
        // runs.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(120000, 1, 1f)


        // Enqueueing returns at once; the listener fires later, after call() has already returned
        // null.
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest)
        return null

    }

}
