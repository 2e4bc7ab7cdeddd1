/*
 * Builds a POST that adds a beneficiary for the customer given by number, sending
 * AddBeneRequestDTO as the body and parsing the reply as a raw CommonResponseDTO. The customer
 * number is formatted into the relative path before the superclass call, and the constructor body
 * then sets the base URL and the session headers.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class AddBeneTask : BaseNetworkTask<CommonResponseDTO<*>> {

    constructor(number: String, addBeneRequestDTO: AddBeneRequestDTO,listener: BaseVolleyResponseListener<CommonResponseDTO<*>>) :
            super(
                Request.Method.POST,
                getActionUrl(number),
                addBeneRequestDTO,
                CommonResponseDTO::class.java,
                listener,
                true
            ) {
            // Production uses the app-configured base URL, and every other build targets the fixed
            // SIT host.
            if (APBLibApp.isProduction()) {
                setBaseURL(APBLibApp.getBaseUrl())
            } else {
                setBaseURL(SIT_BASE_URL)
            }
            var headers = HashMap<String, String>()
            headers["contentId"] = Util.sessionId()
            headers["feSessionId"] = Util.sessionId()
            headers["channel"] = "RAPP"
            addHeaders(headers)
    }

    companion object {
        private const val SIT_BASE_URL = "https://sit.payments.example/ret150/"
        private const val ACTION = "remittance-services/post/api/v1/customers/%s/beneficiaries"

        /**
         * Fills the single %s, so number "123" gives
         * remittance-services/post/api/v1/customers/123/beneficiaries.
         */
        private fun getActionUrl(number: String): String {
            return String.format(ACTION, number)
        }

    }


}
