/*
 * Posts an AadhaarEligibilityRequest to the v3 validate-uid endpoint and delivers a
 * ValidateUidResponse to the listener. Its headers mirror ValidateCustomerV3: a feSessionId
 * supplied by the caller, a per-task X-Request-Id, a bearer authorization header, and RAPP on both
 * channel headers.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class ValidateUid(token: String, requestDto: AadhaarEligibilityRequest,
                  listener: BaseVolleyResponseListener<ValidateUidResponse>,feSessionId :String) :
    BaseNetworkTask<ValidateUidResponse>(
        Request.Method.POST,
        ACTION_URL,
        requestDto,
        ValidateUidResponse::class.java,
        listener,
        true
    ) {

    companion object {
        private const val ACTION_URL = "remittance/v3/validate-uid"
    }

    /**
     * Kotlin runs this block after the superclass constructor, which has already received the
     * path, body and response class, so only the host and headers are set here.
     */
    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        val sessionId = Util.sessionId()
        headers["contentId"] = sessionId
        headers["feSessionId"] = feSessionId
        headers["channel"] = "RAPP"
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }
}
