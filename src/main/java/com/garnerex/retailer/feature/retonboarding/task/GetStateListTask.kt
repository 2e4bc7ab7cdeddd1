/*
 * Requests the full state list from a fixed path with no body and no parameters. It selects the
 * host by build environment and adds two session headers before the listener receives
 * GetStateListResponseDTO.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.GetStateListResponseDTO

import java.util.HashMap

/**
 * @implNote URL: GET api/v1/pincodes/states
 * @description This is responsible for network operation when state
 * list required to fetch
 */
class GetStateListTask(listener: BaseVolleyResponseListener<GetStateListResponseDTO>) : BaseNetworkTask<GetStateListResponseDTO>(
    Request.Method.GET, ACTION, null, GetStateListResponseDTO::class.java, listener) {

    companion object {
        private val SIT_BASE_URL: String = APBLibApp.getBase150()
        private val ACTION: String = "api/v1/pincodes/states"
    }

    init {
        // Checked for each instance, whereas SIT_BASE_URL was fixed when the class was first
        // initialised.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        // Both headers take their values from separate Util.sessionId() calls.
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
