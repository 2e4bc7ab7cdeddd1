/*
 * Sends the same customer lookup GET as the AFT check but parses the reply as a star-projected
 * CommonResponseDTO, so the listener gets no typed payload. The base URL follows the production
 * flag like the update tasks. Both session headers come from Util.sessionId() rather than from a
 * request body.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class ValidateCustomerTask(number: String, listener: BaseVolleyResponseListener<CommonResponseDTO<*>>) :
    BaseNetworkTask<CommonResponseDTO<*>>(
        Request.Method.GET,
        getActionUrl(number),
        null,
        CommonResponseDTO::class.java,
        listener,
        false
    ) {

    companion object{
        /**
         * This constant is public, unlike the other path constants. It equals ValidateAFTTask's
         * ACTION, so both tasks call the same path.
         */
        const val ACTION = "remittance-services/api/v1/customers/%s"
        private const val SIT_BASE_URL = "https://sit-api.example/ret150/"
        private fun getActionUrl(number: String) : String{
            return String.format(ACTION, number)
        }
    }

    init {

        if(APBLibApp.isProduction()){
            setBaseURL(APBLibApp.getBaseUrl())
        }else{
            setBaseURL(SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        addHeaders(headers)
    }
}
