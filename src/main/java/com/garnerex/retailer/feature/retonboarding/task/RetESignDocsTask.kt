/*
 * Posts a GetEsignDocsRequestDto to retrieve e-sign documents and passes RetESignDocsResponseDTO
 * to the listener. The path is not fixed in this class but read from APBLibApp, and the headers
 * include a User-Agent string alongside the two session identifiers.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO

import java.util.HashMap

/**
 * @implNote POST request, action taken from APBLibApp
 * @description This is responsible for network operation when
 * E-sign docs required to fetch
 */
class RetESignDocsTask(
    payload: GetEsignDocsRequestDto,
    listener: BaseVolleyResponseListener<RetESignDocsResponseDTO>,
) : BaseNetworkTask<RetESignDocsResponseDTO>(Request.Method.POST, ACTION, payload,
    RetESignDocsResponseDTO::class.java, listener, true) {

    companion object {
        private val SIT_BASE_URL: String = APBLibApp.getBase150()
        /**
         * Both values are read once when the class initialises, so the path and test host stay
         * fixed after the first use of this class.
         */
        private val ACTION: String = APBLibApp.getActionGetRetESignDocsTask()
    }

    init {
        // Production is re-checked for each new task.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["User-Agent"] = Util.getUserAgentString()
        addHeaders(headers)
    }
}
