/*
 * Sets up the POST that sends a SweepInRequestDTO for one transaction, adding the channel and
 * session headers and the base URL when the task is constructed.
 */
package com.zalmevex.apblib.sweepin.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sweepin.dto.SweepInRequestDTO
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SweepInTask(
    payload: SweepInRequestDTO, transactionId: String?,
    listener: BaseVolleyResponseListener<SweepInResponseDTO>
) : BaseNetworkTask<SweepInResponseDTO>(Request.Method.POST, getActionUrl(transactionId),
        payload, SweepInResponseDTO::class.java, listener, true) {
    companion object {
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
        /**
         * Returns a relative path, and init supplies the base URL. A null transactionId is
         * formatted as the text null, giving ret-sweep-in/api/v1/transactions/null/transactions.
         */
        private fun getActionUrl(transactionId: String?): String {
            return String.format("ret-sweep-in/api/v1/transactions/%s/transactions", transactionId)
        }
    }

    init {
        val headers = HashMap<String, String>()
        headers.put("channel", "RAPP")
        headers.put("feSessionId", Util.getFeSessionId())
        addHeaders(headers)
        // Both branches use APBLibApp.getBaseUrl(). The production branch reads it on each
        // construction, while SIT_BASE_URL was read once when the companion object was
        // initialised.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
    }
}
