/*
 * Sets up the POST that sends a VerifyCustomerRequestDTO to the customer's own path, adding the
 * channel and session headers and the base URL when the task is constructed.
 */
package com.zalmevex.apblib.sweepin.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerRequestDTO
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class VerifyCustomerTask(
    payload: VerifyCustomerRequestDTO, listener:
    BaseVolleyResponseListener<VerifyCustomerResponseDTO>
) :
                BaseNetworkTask<VerifyCustomerResponseDTO>(
                    Request.Method.POST, getActionUrl(payload.customerId),
                    payload, VerifyCustomerResponseDTO::class.java, listener
                ) {
    companion object {
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
        /**
         * The id comes from payload.customerId, so the path and the body carry the same value. A
         * null id becomes the text null, as in ret-sweep-in/api/v1/customers/null.
         */
        private fun getActionUrl(customerId: String?): String {
            return String.format("ret-sweep-in/api/v1/customers/%s", customerId)
        }
    }

    init {
        val headers = HashMap<String, String>()
        headers.put("channel", "RAPP")
        // The session id is read here, when the task is built at subscription time, while the
        // repository read it separately when it built the DTO.
        headers.put("feSessionId", Util.getFeSessionId())
        addHeaders(headers)
        // Both branches use APBLibApp.getBaseUrl(). SIT_BASE_URL holds the value read once when
        // the companion object was initialised.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)

        }
    }
}
