/*
 * Describes the POST request that links a QR. The superclass constructor receives the method,
 * action path, payload, reply class and listener. The init block then picks the base URL and adds
 * the JSON and session headers before the repository calls request().
 */
package com.garnerex.retailer.feature.retlinkQR.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO
import java.util.HashMap

class LinkQrTask(payload: LinkQrRequestDTO, listener: BaseVolleyResponseListener<LinkQrResponseDTO>) : BaseNetworkTask<LinkQrResponseDTO>(
    Request.Method.POST,
    ACTION,
    payload,
    LinkQrResponseDTO::class.java,
    listener,
    false
) {



    companion object {
        private const val ACTION = "ret/scanqr/v1/linkqr"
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
        // contentId and feSessionId are both filled from Util.sessionId(), which is read once when
        // the task is built.
        headers["contentId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
