/*
 * Fetches a customer's beneficiaries with a bodiless GET, placing the customer number in the path,
 * and parses a FetchBeneResponseDTO. Alongside the session headers it sends a fixed partnerId
 * "APB".
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class FetchBeneTask(number:String?, listener: BaseVolleyResponseListener<FetchBeneResponseDTO>) :
    BaseNetworkTask<FetchBeneResponseDTO?>(
        Request.Method.GET,
        getActionUrl(number),
        null, FetchBeneResponseDTO::class.java,
        listener, false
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
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }
    companion object {
        private const val ACTION: String = "remittance-services/api/v1/customers/%s/beneficiaries"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
        /**
         * For example, "12345" becomes remittance-services/api/v1/customers/12345/beneficiaries,
         * and null puts the text null in that slot.
         */
        private fun getActionUrl(number: String?): String {
            return String.format(ACTION, number)
        }
    }
}
