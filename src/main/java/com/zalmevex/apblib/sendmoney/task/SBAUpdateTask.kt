/*
 * Builds a POST task that sends an UpdateSbaRequest to the SBA update path and delivers an
 * SBAUpdateResponse to the listener. Its init block then picks the base URL from the production
 * flag and adds fixed channel and partner headers.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.SBAUpdateResponse
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class SBAUpdateTask(
    private val requestDto: UpdateSbaRequest,
    listener: BaseVolleyResponseListener<SBAUpdateResponse>) : BaseNetworkTask<SBAUpdateResponse>(Request.Method.POST, ACTION_URL, requestDto, SBAUpdateResponse::class.java, listener, true) {

    companion object{
        private const val ACTION_URL = "remittance-services/api/v1/customers/sba/update"
        private const val SIT_BASE_URL = "https://sit-api.example/ret150/"
    }


    init {
        if(APBLibApp.isProduction()){
            setBaseURL(APBLibApp.getBaseUrl())
        }else{
            setBaseURL(SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        // contentId and feSessionId both take the request's feSessionId, so they always match in
        // this task.
        headers["contentId"] = requestDto.feSessionId
        headers["feSessionId"] = requestDto.feSessionId
        headers["channel"] = "RAPP"
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }
}
