/*
 * Sends a POST with a FetchDevicedataRequestDTO body to a fixed device-details path and delivers
 * the parsed FetchDeviceDataResponseDTO to the listener. The host is chosen at construction
 * between production and a test host, and two session headers are added after the base URL is set.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

import java.util.HashMap

/**
 * URL: POST api/v1/bmdevice/getdetails
 * @description This is responsible for network operation when device info required to fetch
 */
class FetchDeviceDataTask(
    payload: FetchDevicedataRequestDTO,
    listener: BaseVolleyResponseListener<FetchDeviceDataResponseDTO>,
) : BaseNetworkTask<FetchDeviceDataResponseDTO>(Request.Method.POST, ACTION, payload,
    FetchDeviceDataResponseDTO::class.java, listener, true) {

    companion object {
        /**
         * The action string used as the request path.
         */
        private const val ACTION = "api/v1/bmdevice/getdetails"
        /**
         * Evaluated once when the class loads, while the production check in init runs for every
         * new task.
         */
        private val SIT_BASE_URL = APBLibApp.getBase150()
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        val headers = HashMap<String, String>()
        // contentId and feSessionId each come from a separate Util.sessionId() call.
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
