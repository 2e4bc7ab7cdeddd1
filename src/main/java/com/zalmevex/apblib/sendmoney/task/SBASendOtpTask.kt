/*
 * Asks for an OTP by POSTing an SBASendOtpRequestDTO to a fixed path and parses an
 * SBASendOtpResponseDTO. Unlike the other tasks, its session headers come from the request DTO
 * rather than Util.sessionId(). Because of that, the headers and the body share one session id.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpResponse
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SBASendOtpTask(private val requestDto: SBASendOtpRequestDTO, listener: BaseVolleyResponseListener<SBASendOtpResponse.SBASendOtpResponseDTO>) :
    BaseNetworkTask<SBASendOtpResponse.SBASendOtpResponseDTO?>(
        Request.Method.POST,
        ACTION_URL,
        requestDto,
        SBASendOtpResponse.SBASendOtpResponseDTO::class.java,
        listener,
        true
    ) {
    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String?>()
        // contentId and feSessionId both take requestDto.feSessionId, so they always match each
        // other and the body's field.
        headers["contentId"] = requestDto.feSessionId
        headers["feSessionId"] = requestDto.feSessionId
        headers["channel"] = "RAPP"
        // partnerId is fixed at "APB", as in the beneficiary tasks.
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }

    companion object {
        private const val ACTION_URL: String = "remittance-services/api/v1/customers/sba/send-otp"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }

}
