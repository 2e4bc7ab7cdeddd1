/*
 * Looks up beneficiaries by POSTing a FetchBeneRequestDTO to a fixed v2 global path. It expects
 * the same FetchBeneResponseDTO as FetchBeneTask, so both take a listener of one type. Its headers
 * match FetchBeneTask, including partnerId "APB".
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.FetchBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class FetchGlobalBeneTask(request: FetchBeneRequestDTO, listener: BaseVolleyResponseListener<FetchBeneResponseDTO>) :
    BaseNetworkTask<FetchBeneResponseDTO?>(
        Request.Method.POST,
        ACTION,
        request, FetchBeneResponseDTO::class.java,
        listener, true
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
        private const val ACTION: String = "remittance-services/api/v2/customers/global/beneficiaries/details"
        private const val SIT_BASE_URL = "https://sit-gateway.example/ret150/"
    }
}
