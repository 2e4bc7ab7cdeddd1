/*
 * Loads commission filter categories with a bodiless GET into a FiltersResponse for the listener.
 * It is the only task here that passes false as the last superclass argument. It also sends a
 * smaller header set, with no channel or feSessionId.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class ValidateFiltersTask(
    listener: BaseVolleyResponseListener<FiltersResponse>
) :
    BaseNetworkTask<FiltersResponse>(
        Request.Method.GET, ACTION, null,
        FiltersResponse::class.java, listener, false
    ) {
    companion object {
        private const val ACTION = "commissions/v1/categories"
        /**
         * Non-production requests use the getBase150 host.
         */
        private val SIT_BASE_URL = APBLibApp.getBase150()
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        // Only Content-Type, contentId and accept are sent, unlike the other commission tasks.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["contentId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["accept"] = "application/json"

        addHeaders(headers)
    }
}
