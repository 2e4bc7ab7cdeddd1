/*
 * Posts a RetAddressReqDTO to update a retailer's address, using an action path read from
 * APBLibApp and either the production or the test host, and delivers a CommonResponseDTO<Any> to
 * the listener. The response class is passed through an unchecked cast because a Class object
 * cannot carry the Any type argument.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO

import java.util.HashMap

/**
 * @description This is responsible for network operation when
 * address updating for a retailer
 */
@Suppress("UNCHECKED_CAST")
class RetUpdateAddressTask(payload: RetAddressReqDTO, listener: BaseVolleyResponseListener<CommonResponseDTO<Any>>) : BaseNetworkTask<CommonResponseDTO<Any>>(
    Request.Method.POST, ACTION, payload,
    CommonResponseDTO::class.java as Class<CommonResponseDTO<Any>>, listener, true) {

    companion object {
        private val SIT_BASE_URL = APBLibApp.getBase150()
        /**
         * Resolved once when the class initialises, like SIT_BASE_URL.
         */
        private val ACTION = APBLibApp.getActionUpdateRetOnBoardAddressTask()
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        // feSessionId and contentId each receive their own Util.sessionId() result.
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
