/*
 * Defines a GET task that looks up a pincode on the salary employer service, reads the reply as
 * PincodeResponseDTO, and adds a contentId header taken from the current session.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO

import java.util.HashMap

class PincodeTask(
    pincode: String?,
    listener: BaseVolleyResponseListener<PincodeResponseDTO>
) : BaseNetworkTask<PincodeResponseDTO>(
    Request.Method.GET,
    getActionUrl(pincode),
    null,
    PincodeResponseDTO::class.java,
    listener,
    true
) {

    init {
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
        val headers: HashMap<String, String> = HashMap()
        // A fresh value is read from Util.sessionId() for each task built, and it is sent as the
        // contentId header.
        val contentId = Util.sessionId()
        headers["contentId"] = contentId
        addHeaders(headers)
    }

    companion object {
        /**
         * Lives in the companion because it runs in the superclass constructor arguments, before
         * the instance exists. String.format inserts the pincode as is: "110001" gives
         * "api/v1/pincodes/110001", and null gives "api/v1/pincodes/null".
         */
        private fun getActionUrl(pincode: String?): String {
            return String.format("api/v1/pincodes/%s", pincode)
        }
    }
}
