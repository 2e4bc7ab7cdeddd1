/*
 * Sends a POST to the URL from APBLibApp, with the given CHCProductRequestDto as body, and parses
 * the reply as CHCProductResponseDto. The listener wraps either outcome in CHCProductListResponse
 * inside a CHCProductListEvent and posts it on the BusProvider bus, so callers subscribe to that
 * event instead of getting a return value.
 */
package com.zalmevex.apblib.vehicleinsurance.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.vehicleinsurance.dto.CHCProductRequestDto
import com.zalmevex.apblib.vehicleinsurance.dto.CHCProductResponseDto
import com.zalmevex.apblib.vehicleinsurance.event.CHCProductListEvent
import com.zalmevex.apblib.vehicleinsurance.response.CHCProductListResponse
import com.android.volley.Request
import com.android.volley.VolleyError

class CHCPartnerListTask(productId: CHCProductRequestDto) : ApyBaseNetworkTask(Request.Method.POST,  action, productId,
    CHCProductResponseDto::class.java, true) {

    var mListener: BaseVolleyResponseListener<CHCProductResponseDto> = object : BaseVolleyResponseListener<CHCProductResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            // Both branches post the same error event; the message is logged only when it is
            // non-null.
            if (error.message != null) {
                LogUtils.errorLog(LOG_TAG, error.message)
                val event = CHCProductListEvent(CHCProductListResponse(error))
                BusProvider.getInstance().post(event)
            } else {
                val event = CHCProductListEvent(CHCProductListResponse(error))
                BusProvider.getInstance().post(event)
            }
        }

        override fun onResponse(response: CHCProductResponseDto) {
            LogUtils.errorLog(LOG_TAG, "CHCPartnerListTask = $response")
            val aepsUserDetailsEvent = CHCProductListEvent(CHCProductListResponse(response))
            BusProvider.getInstance().post(aepsUserDetailsEvent)
        }
    }

    /**
     * Runs after mListener is assigned because initializers and init blocks execute in source
     * order; moved above the property, it would register a null listener.
     */
    init {
        setResponseListener(mListener)
    }
    companion object {
        private val LOG_TAG: String = "CHCPartnerListTask"
        /**
         * The getter reads APBLibApp on every access, but the constructor reads it once, so each
         * task keeps the URL current at its creation.
         */
        val action: String
            get() = APBLibApp.getCHCPartnerListUrl()
    }
}
