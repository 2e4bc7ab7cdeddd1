/*
 * Fetches subscription details with a bodiless GET and delivers a SubscriptionDetailResponse to
 * the supplied listener. The init block picks the base URL from the production flag and attaches
 * JSON and session headers to the task.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionDetailResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class SubscriptionDetailTask(
    listener: BaseVolleyResponseListener<SubscriptionDetailResponse>
) :
    BaseNetworkTask<SubscriptionDetailResponse>(
        Request.Method.GET, ACTION, null,
        SubscriptionDetailResponse::class.java, listener, true
    ) {

    /**
     * Runs after the superclass constructor, so the base URL and headers are applied to an
     * already-constructed task.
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

    companion object {
        private const val ACTION = "subscriptions/api/v1/subscription/details"
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
    }
}
