/*
 * Posts a TransactionSummaryBody to the transactionEvaluation endpoint and returns a
 * TransactionSummaryResponse to the listener. The body type, response type and headers match
 * ValidateTransactionSummaryTask; only the endpoint path differs. Outside production the
 * getBase150 host is used.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class ValidateTransactionEvaluationTask (
    payload: TransactionSummaryBody,
    listener: BaseVolleyResponseListener<TransactionSummaryResponse>
) :
    BaseNetworkTask<TransactionSummaryResponse>(
        Request.Method.POST, ACTION, payload,
        TransactionSummaryResponse::class.java, listener, true
    ) {
    companion object {
        private const val ACTION = "commissions/v1/transactionEvaluation"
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
