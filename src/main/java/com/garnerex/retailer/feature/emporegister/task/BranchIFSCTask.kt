/*
 * Defines a POST task to the IFSC service that sends an IfscCodeRequest and reads the reply as
 * IfscBranchResponseDto. Of the three IFSC tasks, only this one passes true as the last base
 * argument.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.IfscBranchResponseDto
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest

class BranchIFSCTask(val input: IfscCodeRequest,
                     listener: BaseVolleyResponseListener<IfscBranchResponseDto>):
    BaseIFSCNetworkTask<IfscBranchResponseDto>(Request.Method.POST,
        ACTION,
        input,
        IfscBranchResponseDto::class.java,
        listener,
        true) {

    init {
        // Set in init, after the base constructor has taken ACTION and the request body.
        setBaseURL(APBLibApp.getIFSCBaseUrl())
    }

    companion object {
        /**
         * This is the same path as the bank and city tasks; the response class chosen above
         * decides the DTO type.
         */
        private const val ACTION = "getBankDetailsWithCity.action"
    }
}
