/*
 * Builds a network task that sends an IfscCodeRequest to getBankDetailsWithCity.action through
 * BaseIFSCNetworkTask and hands the parsed IfscStateResponseDto to the given listener.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto

class StateIFSCTask (val input: IfscCodeRequest, listener: BaseVolleyResponseListener<IfscStateResponseDto>) :
    BaseIFSCNetworkTask<IfscStateResponseDto>(1, ACTION, input,
        IfscStateResponseDto:: class.java, listener,false) {


    companion object {
        private val ACTION = "getBankDetailsWithCity.action"
    }

    init {
        // The host comes from APBLibApp at construction time, not from a constant.
        setBaseURL(APBLibApp.getIFSCBaseUrl())
    }
}
