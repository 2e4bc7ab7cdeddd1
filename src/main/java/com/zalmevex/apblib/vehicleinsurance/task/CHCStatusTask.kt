/*
 * Issues a GET to the retailer-eligibility path for the current environment and parses the reply
 * as CHCStatusResponseDto. Success and failure are both wrapped in CHCStatusResponse, put in a
 * CHCStatusEvent and posted on the BusProvider bus; nothing is returned to the caller.
 */
package com.zalmevex.apblib.vehicleinsurance.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.vehicleinsurance.dto.CHCStatusResponseDto
import com.zalmevex.apblib.vehicleinsurance.event.CHCStatusEvent
import com.zalmevex.apblib.vehicleinsurance.response.CHCStatusResponse
import com.android.volley.Request
import com.android.volley.VolleyError

/**
 * An empty string fills the body argument and the constructor takes no inputs, so every instance
 * makes the same request.
 */
class CHCStatusTask : ApyBaseNetworkTask(Request.Method.GET,
                                         action,
    "",
                                         CHCStatusResponseDto::class.java,
                                         true) {
    var mListener: BaseVolleyResponseListener<CHCStatusResponseDto> = object : BaseVolleyResponseListener<CHCStatusResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            val event = CHCStatusEvent(CHCStatusResponse(error))
            BusProvider.getInstance().post(event)
        }

        override fun onResponse(response: CHCStatusResponseDto) {
            val aepsUserDetailsEvent = CHCStatusEvent(CHCStatusResponse(response))
            BusProvider.getInstance().post(aepsUserDetailsEvent)
        }
    }

    /**
     * Placed after mListener because initializers run in source order; above it, a null listener
     * would be registered.
     */
    init {
        setResponseListener(mListener)
    }

    companion object {
        /**
         * Evaluated on each read, while the base constructor reads it once, so the environment at
         * construction time decides which path a task uses.
         */
        val action: String
            get() = if (APBLibApp.isProduction()) {
                "api/v1/insurance/indemnity/getRetailerEligibility"
            } else {
                // every non-production environment uses the fineserve path
                if(APBLibApp.getSelectedENV().equals("uat"))
                "fineserve/api/v1/insurance/indemnity/getRetailerEligibility"
                else "fineserve/api/v1/insurance/indemnity/getRetailerEligibility"
            }
    }
}
