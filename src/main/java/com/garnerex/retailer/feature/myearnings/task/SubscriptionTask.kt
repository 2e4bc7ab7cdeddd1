/*
 * Sends a bodiless GET to the extraCommission endpoint and parses the reply as a
 * SubscriptionPlanResponse for the given listener. The init block chooses the base URL by
 * environment and adds JSON and session headers.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class SubscriptionTask(
    listener: BaseVolleyResponseListener<SubscriptionPlanResponse>
) :
    BaseNetworkTask<SubscriptionPlanResponse>(
        Request.Method.GET, ACTION, null,
        SubscriptionPlanResponse::class.java, listener, true
    ) {
    companion object {
        private const val ACTION =
            "commissions/v1/extraCommission"
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
    }

    /**
     * The companion object is initialised before any instance, so SIT_BASE_URL is ready here. This
     * block runs after the superclass constructor.
     */
    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SubscriptionTask.SIT_BASE_URL)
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
