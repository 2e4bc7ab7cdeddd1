/*
 * Fetches the MCash profile by POSTing the payload through BaseNetworkTask, parsed as
 * MCashProfileResponseDTO for the listener. In production it uses the app's base URL, and
 * otherwise a fixed non-production address.
 */
package com.zalmevex.apblib.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.MCashRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO

class MCashProfileTask(payload:MCashRequestDTO,listener: BaseVolleyResponseListener<MCashProfileResponseDTO>) :
    BaseNetworkTask<MCashProfileResponseDTO>(Request.Method.POST, ACTION, payload,
         MCashProfileResponseDTO::class.java, listener) {
    companion object{
        private const val ACTION = "RetailerPerformance/v1/mcash/profile"
    }


    /**
     * This runs after the superclass constructor, so the base URL it sets replaces the one the
     * task was built with.
     */
    init {
        setBaseURL(if(APBLibApp.isProduction()){
            APBLibApp.getBaseUrl()
        }else{
            "https://sit.retail-api.example/ret150/"
        })
    }
}
