/*
 * Fetches the city list for one state code with a GET, with the code forming the last path
 * segment. The base URL and session headers are set in init, and the result reaches the listener
 * as GetCityListResponseDTO.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.GetCityListResponseDTO

import java.util.HashMap

/**
 * @implNote URL: GET api/v1/pincodes/state/{stateCode}
 * @description This is responsible for network operation when city
 * list required to fetch
 */
class GetCityListTask(state: String, listener: BaseVolleyResponseListener<GetCityListResponseDTO>) : BaseNetworkTask<GetCityListResponseDTO>(
    Request.Method.GET, getActionUrl(state), null, GetCityListResponseDTO::class.java, listener) {

    companion object {
        private val SIT_BASE_URL: String = APBLibApp.getBase150()

        /**
         * Called while the superclass constructor arguments are built, hence its place in the
         * companion. "KA" gives "api/v1/pincodes/state/KA", and null gives a literal "null"
         * segment.
         */
        private fun getActionUrl(code: String?): String {
            val actionUrlFormat = "api/v1/pincodes/state/%s"
            return String.format(actionUrlFormat, code)
        }
    }

    init {
        // Non-production builds use the test host cached in SIT_BASE_URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
