/*
 * Checks customer eligibility with a GET to the fixed validate-customer path, authorised by the
 * caller's bearer token, and parses a CheckEligibilityByMobileResponse. This class supplies no
 * body and no path parameter, so what it contributes to the request is the headers built in init.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.UUID

class GetEligibilityByMobile(token: String, listener: BaseVolleyResponseListener<CheckEligibilityByMobileResponse>) :
    BaseNetworkTask<CheckEligibilityByMobileResponse>(
        Request.Method.GET,
        ACTION_URL,
        null,
        CheckEligibilityByMobileResponse::class.java,
        listener,
        false
    ) {
    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String?>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        // A fresh UUID per instance gives each constructed task its own request id.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        // The token is interpolated unchecked, so "" yields a bare "Bearer " value.
        headers["authorization"] = "Bearer $token"
        addHeaders(headers)
    }

    companion object {
        private const val ACTION_URL: String = "remittance/v2/validate-customer"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }
}
