/*
 * Registers a customer by POSTing a CustomerJunkRegisterRequestDTO to a path that embeds the
 * customer number, and parses the reply as a CustomerJunkResponse. Unlike the token-based tasks,
 * it sends no X-Request-Id or authorization header. It always sends otpFlag "0".
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.CustomerJunkRegisterRequestDTO
import com.zalmevex.apblib.sendmoney.response.CustomerJunkResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class CustomerJunkRegistrationTask(number:String, customerJunkRegisterRequestDTO: CustomerJunkRegisterRequestDTO ,listener: BaseVolleyResponseListener<CustomerJunkResponse>) :
    BaseNetworkTask<CustomerJunkResponse?>(
        Request.Method.POST,
        getActionUrl(number),
        customerJunkRegisterRequestDTO, CustomerJunkResponse::class.java,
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
        // otpFlag is fixed at "0" here, while CustomerRegisterationTask sends it only when the
        // caller supplies one.
        headers["otpFlag"] = "0"
        addHeaders(headers)
    }
    companion object {
        private const val ACTION: String = "remittance-services/post/api/v1/customers/%s"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
        /**
         * This runs inside the super-call arguments, before init, which is why it sits in the
         * companion object. For example, number "12345" gives
         * remittance-services/api/v1/customers/12345, and a null number is formatted as the text
         * null.
         */
        private fun getActionUrl(number: String?): String {
            return String.format("remittance-services/api/v1/customers/%s", number)
        }
    }
}
