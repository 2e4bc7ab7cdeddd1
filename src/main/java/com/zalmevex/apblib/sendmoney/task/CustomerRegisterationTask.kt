/*
 * Registers a customer by POSTing a CustomerRegisterRequestDTO to a fixed path, and parses the
 * reply as a star-projected CommonResponseDTO. The only optional part is the otpFlag header, which
 * is sent only when the caller passes one.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

/**
 * otpFlag defaults to null, so callers may omit it.
 */
class CustomerRegisterationTask(otpFlag: String?=null, customerRegisterRequestDTO: CustomerRegisterRequestDTO, listener: BaseVolleyResponseListener<CommonResponseDTO<*>>) :
    BaseNetworkTask<CommonResponseDTO<*>>(
        Request.Method.POST,
        ACTION,
        customerRegisterRequestDTO, CommonResponseDTO::class.java,
        listener, true) {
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
        // apply runs only for a non-null otpFlag, so a missing flag leaves the header absent,
        // whereas "" would still be sent.
        otpFlag?.apply { headers["otpFlag"] = this }
        addHeaders(headers)
    }
    companion object {
        private const val ACTION: String = "remittance-services/post/api/v1/customers"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }
}
