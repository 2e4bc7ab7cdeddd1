/*
 * Sends a CustomerEkycRequest by POST to a caller-supplied path and parses the reply as a
 * CustomerEkycResponse. Its header rules match CustomerBioAuth: an optional session id and an
 * optional token.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.UUID

class CustomerEkyc(token: String, requestDto: CustomerEkycRequest, listener: BaseVolleyResponseListener<CustomerEkycResponse>, url: String, feSessionId: String) :
    BaseNetworkTask<CustomerEkycResponse>(
        Request.Method.POST,
        url,
        requestDto,
        CustomerEkycResponse::class.java,
        listener,
        true
    ) {
    init {
        // The base URL comes from APBLibApp in every build, with no SIT fallback.
        setBaseURL(APBLibApp.getBaseUrl())

        val headers = HashMap<String, String?>()
        headers["contentId"] = Util.sessionId()
        // A non-empty feSessionId from the caller is reused as is, and only "" triggers a fresh
        // Util.sessionId().
        if (feSessionId.isEmpty()) {
            headers["feSessionId"] = Util.sessionId()
        } else {
            headers["feSessionId"] = feSessionId
        }
        headers["channel"] = "RAPP"
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        // An empty token omits the authorization header instead of sending "Bearer ".
        if(token.isNotEmpty()) headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }
}
