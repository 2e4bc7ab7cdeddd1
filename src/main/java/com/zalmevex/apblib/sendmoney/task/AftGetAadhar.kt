/*
 * Posts an AadharRequest to the getAadharNumber path and parses the reply as AadharAft. The init
 * block runs after the superclass constructor, chooses the production or SIT base URL and then
 * adds the headers.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AadharAft
import com.zalmevex.apblib.sendmoney.dto.AadharRequest
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class AftGetAadhar(requestDto: AadharRequest, listener: BaseVolleyResponseListener<AadharAft>) :
    BaseNetworkTask<AadharAft>(
        Request.Method.POST,
        ACTION_URL,requestDto,AadharAft::class.java,listener,true
    ) {

    companion object {
        private const val  ACTION_URL = "getAadharNumber"
        private const val SIT_BASE_URL = "https://sit.payments.example/ret150/"
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        var headers = HashMap<String, String>()
        // contentId and feSessionId both come from the request's feSessionId rather than from
        // Util.sessionId(), so the headers reuse the session already set on the request object.
        headers["contentId"] = requestDto.feSessionId
        headers["feSessionId"] = requestDto.feSessionId
        headers["channel"] = "RAPP"
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }
}
