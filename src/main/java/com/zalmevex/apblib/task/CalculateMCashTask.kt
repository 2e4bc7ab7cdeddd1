/*
 * Requests an MCash prediction by POSTing the payload through BaseNetworkTask and handing the
 * reply, parsed as CalculateMCashResponseDTO, to the listener. Production builds send it to the
 * app's base URL, and other builds send it to a fixed non-production address.
 */
package com.zalmevex.apblib.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.MCashRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO

class CalculateMCashTask(payload: MCashRequestDTO, listener: BaseVolleyResponseListener<CalculateMCashResponseDTO>) :
    BaseNetworkTask<CalculateMCashResponseDTO>(
        Request.Method.POST, ACTION, payload,
        CalculateMCashResponseDTO::class.java,
        listener
    ) {

    companion object{
        private const val ACTION = "RetailerPerformance/v1/mcash/predict"
    }

    /**
     * This runs after the superclass constructor, so it replaces the base URL on a task that is
     * already built; the action path stays relative to it.
     */
    init {
        setBaseURL(if(APBLibApp.isProduction()){
            APBLibApp.getBaseUrl()
        }else{
            "https://sit.retail-api.example/ret150/"
        })
    }
}
