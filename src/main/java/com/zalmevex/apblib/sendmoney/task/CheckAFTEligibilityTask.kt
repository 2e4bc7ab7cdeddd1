/*
 * Posts a CheckEligibilityRequest to the checkAftEligibility path and parses
 * CheckEligibilityResponse. The request is kept as a private property. The init block, which runs
 * after the superclass constructor, picks the base URL and copies the request's feSessionId into
 * the headers.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityResponse
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class CheckAFTEligibilityTask(
    private  val requestDto : CheckEligibilityRequest,
    listener: BaseVolleyResponseListener<CheckEligibilityResponse>
) :
    BaseNetworkTask<CheckEligibilityResponse>(
        Request.Method.POST,
        ACTION_URL,requestDto,CheckEligibilityResponse::class.java,listener,true
    ) {

    companion object {
        private const val  ACTION_URL = "remittance-services/api/v1/customers/checkAftEligibility"
        private const val SIT_BASE_URL = "https://sit.payments.example/ret150/"
    }

    init {

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        var headers = HashMap<String, String>()
        // contentId and feSessionId both take the request's feSessionId, so the two headers always
        // match.
        headers["contentId"] = requestDto.feSessionId
        headers["feSessionId"] = requestDto.feSessionId
        headers["channel"] = "RAPP"
        // partnerId is fixed to APB, as in AftGetAadhar and BioAuthTask.
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }

}
