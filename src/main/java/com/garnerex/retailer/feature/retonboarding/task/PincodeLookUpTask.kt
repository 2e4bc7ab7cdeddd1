/*
 * Looks up location data for a pin code by GET, inserting the code as the last path segment. The
 * production or test host is chosen in init, and PincodeResponseDTO is delivered to the listener.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO

import java.util.HashMap

/**
 * @implNote URL: GET api/v1/pincodes/{pinCode}
 * @description This is responsible for network operation when city and
 * state list required to fetch by pin code
 */
class PincodeLookUpTask(pincode: String?, listener: BaseVolleyResponseListener<PincodeResponseDTO>) : BaseNetworkTask<PincodeResponseDTO>(
    Request.Method.GET, getActionUrl(pincode), null, PincodeResponseDTO::class.java, listener) {

    companion object {
        /**
         * Resolved once at class initialisation.
         */
        private val SIT_BASE_URL: String = APBLibApp.getBase150()

        /**
         * A null pincode, which the constructor accepts, yields "api/v1/pincodes/null", and
         * "110001" yields "api/v1/pincodes/110001".
         */
        private fun getActionUrl(pincode: String?): String {
            val actionUrlFormat = "api/v1/pincodes/%s"
            return String.format(actionUrlFormat, pincode)
        }
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        // Only contentId is sent here, since this task adds no feSessionId header.
        headers["contentId"] = Util.sessionId()
        addHeaders(headers)
    }
}
