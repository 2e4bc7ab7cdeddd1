/*
 * Posts a paged commission-history query and parses the reply as a CommisionHistoryResponse for
 * the listener. The request body is whichever of the two DTOs is supplied. Paging travels in
 * headers rather than the URL, and non-production builds use the getBase150 host.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.CommissionHistoryWithFiltersBody
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

/**
 * body is sent when non-null; otherwise filtersBody is sent, and if both are null the POST carries
 * a null body.
 */
class ValidateCommisionHistoryTask(
    body: CommisionHistoryBody?,
    filtersBody: CommissionHistoryWithFiltersBody?,
    pageNo: Int, pageSize: Int,
    listener: BaseVolleyResponseListener<CommisionHistoryResponse>
) :
    BaseNetworkTask<CommisionHistoryResponse>(
        Request.Method.POST, ACTION, body ?: filtersBody,
        CommisionHistoryResponse::class.java, listener, true
    ) {
    companion object {
        private const val ACTION = "commissions/v1/history"
        /**
         * Non-production requests go to getBase150 instead of getBaseUrl.
         */
        private val SIT_BASE_URL = APBLibApp.getBase150()
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(ValidateCommisionHistoryTask.SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["contentId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["channel"] = "RAPP"
        headers["feSessionId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["accept"] = "application/json"
        // Paging is sent as string headers, e.g. pageNo = 2 and pageSize = 20 become "2" and "20".
        headers["pageNo"] = "$pageNo"
        headers["pageSize"] = "$pageSize"

        addHeaders(headers)
    }
}
