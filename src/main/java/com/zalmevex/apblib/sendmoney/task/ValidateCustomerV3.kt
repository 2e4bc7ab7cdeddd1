/*
 * Calls the v3 validate-customer endpoint with a GET that has no body, authenticates with a bearer
 * token and delivers a ValidateCustomerV3Response. The headers are built once in init, always
 * against the app base URL with no SIT fallback.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class ValidateCustomerV3(token: String, listener: BaseVolleyResponseListener<ValidateCustomerV3Response>, feSessionId: String) :
    BaseNetworkTask<ValidateCustomerV3Response>(
        Request.Method.GET,
        ACTION_URL,
        null,
        ValidateCustomerV3Response::class.java,
        listener,
        false
    ) {

    companion object{
        private const val ACTION_URL = "remittance/v3/validate-customer"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        // contentId comes from Util.sessionId() while feSessionId comes from the caller, so the
        // two can differ.
        val sessionId = Util.sessionId()
        headers["contentId"] = sessionId
        headers["feSessionId"] = feSessionId
        headers["channel"] = "RAPP"
        // A fresh UUID is made in init, so each constructed task carries its own request id.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }
}
