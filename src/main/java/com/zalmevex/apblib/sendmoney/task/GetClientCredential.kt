/*
 * Requests client credentials by POSTing a ClientCredentialsRequest to a fixed path and parses a
 * ClientCredentialResponse. Its constructor takes no token, so unlike GetEligibilityByMobile and
 * CheckAadhaarEligibility it sends no authorization header. It does send an X-Request-Id and the
 * RAPP access channel.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialsRequest
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.UUID

class GetClientCredential(requestDto: ClientCredentialsRequest, listener: BaseVolleyResponseListener<ClientCredentialResponse>) :
    BaseNetworkTask<ClientCredentialResponse>(
        Request.Method.POST,
        ACTION_URL,
        requestDto,
        ClientCredentialResponse::class.java,
        listener,
        false
    ) {
    init {
        // Production builds use APBLibApp's base URL, and other builds use SIT_BASE_URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String?>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        // The id is generated once in init, so it stays fixed for the life of this task object.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        addHeaders(headers)
    }

    companion object {
        private const val ACTION_URL: String = "remittance/v2/auth/client-credentials"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }
}
