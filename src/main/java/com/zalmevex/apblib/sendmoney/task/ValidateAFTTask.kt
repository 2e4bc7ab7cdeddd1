/*
 * Looks up a customer by number with a GET that has no body and delivers an AFTResponse to the
 * listener. Unlike the other tasks, it never checks the production flag and sends no partnerId
 * header.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class ValidateAFTTask(number: String, listener: BaseVolleyResponseListener<AFTResponse>) :
    BaseNetworkTask<AFTResponse>(
        Request.Method.GET,
        getActionUrl(number),
        null,
        AFTResponse::class.java,
        listener,
        false
    ) {

    companion object{
        private const val ACTION = "remittance-services/api/v1/customers/%s"
        /**
         * This is read from APBLibApp once, when the companion is first initialized, not once per
         * task.
         */
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
        /**
         * This fills %s, so "9876" gives "remittance-services/api/v1/customers/9876". Because it
         * lives in the companion, the superclass call can use it before the instance exists.
         */
        private fun getActionUrl(number: String) : String{
            return String.format(ACTION, number)
        }
    }

    init {
        setBaseURL(SIT_BASE_URL)

        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        addHeaders(headers)
    }
}
