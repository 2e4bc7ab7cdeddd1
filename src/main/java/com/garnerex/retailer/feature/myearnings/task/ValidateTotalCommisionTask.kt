/*
 * Posts a TotalCommisionBody to the partner totalcommission endpoint and delivers the parsed
 * TotalCommisionsResponse to the listener. The init block chooses the base URL, using getBase150
 * outside production, and attaches JSON and session headers.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class ValidateTotalCommisionTask(
    payload: TotalCommisionBody,
    listener: BaseVolleyResponseListener<TotalCommisionsResponse>
) :
    BaseNetworkTask<TotalCommisionsResponse>(
        Request.Method.POST, ACTION, payload,
        TotalCommisionsResponse::class.java, listener, true
    ) {
    companion object {
        private const val ACTION = "commissions/v1/partner/totalcommission"
        private val SIT_BASE_URL = APBLibApp.getBase150()
    }

    /**
     * Runs after the superclass constructor, overriding the base URL it was built with.
     */
    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        // sessionId() is called separately for contentId and feSessionId.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["contentId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["channel"] = "RAPP"
        headers["feSessionId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["accept"] = "application/json"

        addHeaders(headers)
    }
}
