/*
 * Sends a CustomerBioAuthRequest by POST to a path the caller chooses and parses the reply as a
 * CustomerBioAuthResponse. Unlike the fixed-path tasks, it takes its path and an optional
 * feSessionId from the caller.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.UUID

class CustomerBioAuth(token: String, requestDto: CustomerBioAuthRequest, listener: BaseVolleyResponseListener<CustomerBioAuthResponse>, url: String, feSessionId: String) :
    BaseNetworkTask<CustomerBioAuthResponse>(
        Request.Method.POST,
        url,
        requestDto,
        CustomerBioAuthResponse::class.java,
        listener,
        true
    ) {
    init {
        // There is no production check here, so every build uses APBLibApp.getBaseUrl().
        setBaseURL(APBLibApp.getBaseUrl())

        val headers = HashMap<String, String?>()
        headers["contentId"] = Util.sessionId()
        // An empty feSessionId falls back to a generated Util.sessionId(); e.g. "abc" is sent as
        // is, while "" gets a generated id.
        if (feSessionId.isEmpty()) {
            headers["feSessionId"] = Util.sessionId()
        } else {
            headers["feSessionId"] = feSessionId
        }
        headers["channel"] = "RAPP"
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        // When the token is empty, the authorization header is left out entirely.
        if(token.isNotEmpty()) headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }
}
