/*
 * Builds the GET request that fetches the distributor number: no payload is sent, the reply is
 * parsed into DistributorNumResponseDTO for the listener, and the base URL depends on the
 * environment.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class DistributorNumberTask (listener: BaseVolleyResponseListener<DistributorNumResponseDTO>) :
    BaseNetworkTask<DistributorNumResponseDTO>(Request.Method.GET,
        ACTION,
        null,
        DistributorNumResponseDTO::class.java,
        listener) {

    init {

            // Production builds use the main base URL, and every other environment uses the DMT
            // one.
            if (APBLibApp.isProduction()) {
                setBaseURL(APBLibApp.getBaseUrl())
            }
            else{
                setBaseURL(APBLibApp.getBaseUrlDMT())
            }

    }

    companion object {

        private const val ACTION = "rettopup/api/v1/distnumber"
    }

}
