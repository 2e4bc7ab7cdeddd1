/*
 * Sends an AadhaarEligibilityRequest by POST to the fixed validate-uid path and parses the reply
 * as an AadhaarEligibilityResponse for the given listener. The super call supplies method, path,
 * body and response class to BaseNetworkTask. The init block then picks the base URL and attaches
 * headers, so each instance carries its own X-Request-Id and the caller's bearer token.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.UUID

class CheckAadhaarEligibility(token: String, requestDto: AadhaarEligibilityRequest, listener: BaseVolleyResponseListener<AadhaarEligibilityResponse>) :
    BaseNetworkTask<AadhaarEligibilityResponse>(
        Request.Method.POST,
        ACTION_URL,
        requestDto,
        AadhaarEligibilityResponse::class.java,
        listener,
        true
    ) {
    init {
        // Production builds read the base URL from APBLibApp, and every other build uses
        // SIT_BASE_URL, so the same path goes to a different host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String?>()
        // contentId and feSessionId are each filled by a separate Util.sessionId() call.
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        // The token is inserted unchecked, so an empty token still sends an authorization value of
        // just the Bearer prefix.
        headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }

    companion object {
        private const val ACTION_URL: String = "dmt/v1/validate-uid"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }
}
