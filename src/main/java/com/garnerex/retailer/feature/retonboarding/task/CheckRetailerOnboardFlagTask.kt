/*
 * Builds a GET request that asks whether the onboarding entry is visible for a given number. It
 * picks the production or test host for each instance and attaches session headers, and the parsed
 * CheckOnboardVisibilityResponseDTO goes to the supplied listener.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO

import java.util.HashMap

/**
 * @implNote URL: GET ret/api/v1/retailers/{number}/onboard-visibility
 * @description This is responsible for network operation to check the
 * retailer onboard visibility flag
 */
class CheckRetailerOnboardFlagTask(number: String, listener: BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO>) : BaseNetworkTask<CheckOnboardVisibilityResponseDTO>(
    Request.Method.GET, getActionUrl(number), null, CheckOnboardVisibilityResponseDTO::class.java, listener) {

    companion object {
        /**
         * Read once when the class is initialised, so later changes to the returned value do not
         * affect new tasks.
         */
        private val SIT_BASE_URL: String = APBLibApp.getBaseIP()

        /**
         * Lives in the companion because it runs while the superclass constructor arguments are
         * built. For example, "12345" gives "ret/api/v1/retailers/12345/onboard-visibility".
         */
        private fun getActionUrl(msisdn: String?): String {
            val actionUrlFormat = "ret/api/v1/retailers/%s/onboard-visibility"
            return String.format(actionUrlFormat, msisdn)
        }
    }

    init {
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
