/*
 * Builds a POST task that sends an UpgradeAftRequest to the AFT upgrade eligibility path and
 * delivers an UpgradeAFTResponse to the listener. Outside production it uses the fixed SIT base
 * URL. Its headers match the SBA update task, with both session headers copied from the request.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.UpgradeAftRequest
import com.zalmevex.apblib.sendmoney.response.UpgradeAFTResponse
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class UpgradeAftTask(private val requestDto: UpgradeAftRequest,
                     listener: BaseVolleyResponseListener<UpgradeAFTResponse>) :
    BaseNetworkTask<UpgradeAFTResponse>(
        Request.Method.POST,
        ACTION_URL,
        requestDto,
        UpgradeAFTResponse::class.java,
        listener,
        true) {

    companion object{
        private const val ACTION_URL = "remittance-services/api/v1/customers/checkAftUpgradeEligibility"
        private const val SIT_BASE_URL = "https://sit-api.example/ret150/"
    }


    /**
     * Kotlin runs this block after the superclass constructor has taken ACTION_URL, so only the
     * host part is chosen here.
     */
    init {
        if(APBLibApp.isProduction()){
            setBaseURL(APBLibApp.getBaseUrl())
        }else{
            setBaseURL(SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        headers["contentId"] = requestDto.feSessionId
        headers["feSessionId"] = requestDto.feSessionId
        headers["channel"] = "RAPP"
        headers["partnerId"] = "APB"
        addHeaders(headers)
    }
}
