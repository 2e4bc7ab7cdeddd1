/*
 * Builds the POST request that fetches the UPI payment URL for a mode. The UPIModeRequestDTO
 * payload goes to the base task, and the reply is parsed into UPIModeResponseDTO for the listener.
 * Unlike the other two top-up tasks, it also attaches extra headers.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeRequestDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class UPIModeTask (payload: UPIModeRequestDTO, listener: BaseVolleyResponseListener<UPIModeResponseDTO>)
    : BaseNetworkTask<UPIModeResponseDTO>(Request.Method.POST,
        ACTION,
        payload,
        UPIModeResponseDTO::class.java,
        listener,
        true) {

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        }
        else{
            setBaseURL(APBLibApp.getBaseUrlDMT())
        }

        // The contentId and feSessionId headers each come from a separate Util.sessionId() call,
        // and the channel is fixed to RAPP. The map is handed to addHeaders once, after the base
        // URL is set.
        val headers: HashMap<String, String> = HashMap()
        val sessionId = Util.sessionId()
        headers["contentId"] = sessionId
        val feSessionId = Util.sessionId()
        headers["feSessionId"] = feSessionId
        headers["channel"] = "RAPP"

        addHeaders(headers)

    }

    companion object {

        private const val ACTION = "rettopup/api/v1/payments/requests"
    }

}
