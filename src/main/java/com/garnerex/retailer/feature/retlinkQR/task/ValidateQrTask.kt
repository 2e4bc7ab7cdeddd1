/*
 * Describes the POST request that validates a scanned QR. It is built like the link request but
 * has its own action path and parses the reply into ValidateQrResponseDTO. Because init runs after
 * the superclass constructor, the base URL and headers are set on the already built task, before
 * the repository calls request().
 */
package com.garnerex.retailer.feature.retlinkQR.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO
import java.util.HashMap

class ValidateQrTask(payload: ValidateQrRequestDTO, listener: BaseVolleyResponseListener<ValidateQrResponseDTO>) : BaseNetworkTask<ValidateQrResponseDTO>(
    Request.Method.POST,
    ACTION,
    payload,
    ValidateQrResponseDTO::class.java,
    listener,
    false
) {

    companion object {
        private const val ACTION = "ret/scanqr/v1/validateqr"
        private val SIT_BASE_URL = "https://sit.retailer-bank.example/"
    }

    init {
        // Non-production builds talk to the SIT environment
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        // Both session headers read Util.sessionId() at construction, and the repository builds a
        // new task per subscription, so each request reads it afresh.
        headers["contentId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
