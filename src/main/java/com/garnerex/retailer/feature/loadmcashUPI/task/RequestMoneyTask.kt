/*
 * Builds the POST request that submits a retailer top-up: the RequestMoneyReqDTO payload and the
 * action path go to the base task, the reply is parsed into RequestMoneyResponseDTO for the
 * listener, and the base URL depends on the environment.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyReqDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class RequestMoneyTask(payload: RequestMoneyReqDTO,
                            listener: BaseVolleyResponseListener<RequestMoneyResponseDTO>)
    : BaseNetworkTask<RequestMoneyResponseDTO>(Request.Method.POST,
        ACTION,
        payload,
        RequestMoneyResponseDTO::class.java,
        listener,
        true) {

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        }
        else{
            setBaseURL(APBLibApp.getBaseUrlDMT())
        }


    }

    companion object {

        /**
         * A companion constant can be used in the superclass constructor call because it does not
         * depend on the instance.
         */
        private const val ACTION = "rettopup/api/v1/retailer/request/money"
    }

}
