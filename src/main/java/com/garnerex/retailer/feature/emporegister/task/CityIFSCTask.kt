/*
 * Defines a POST task to the IFSC service that sends an IfscCodeRequest and reads the reply as
 * IfscStateResponseDto, the type the city and state-wise listeners emit.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto

class CityIFSCTask(val input: IfscCodeRequest,
                   listener: BaseVolleyResponseListener<IfscStateResponseDto>):
    BaseIFSCNetworkTask<IfscStateResponseDto>(Request.Method.POST,
        ACTION,
        input,
        IfscStateResponseDto::class.java,
        listener,
        false) {

    init {
        // Uses the IFSC base URL, not the salary employer one used by the other tasks.
        setBaseURL(APBLibApp.getIFSCBaseUrl())
    }

    companion object {
        /**
         * This path is shared with the bank and branch tasks; the request body is what sets the
         * calls apart.
         */
        private const val ACTION = "getBankDetailsWithCity.action"
    }
}
