/*
 * Posts a fulfillment status request and republishes the outcome as a BusEvent that carries a
 * FullFillmentValidationResponse. The path is chosen from the environment when the task is built,
 * and init wires up the listener declared above it. The companion also exposes a shared table of
 * request delays.
 */
package com.zalmevex.apblib.apy.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.dto.FullFillmentREquestDto
import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto
import com.zalmevex.apblib.apy.response.FullFillmentValidationResponse
import com.zalmevex.apblib.event.BusEvent
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.Request
import com.android.volley.VolleyError

class FullfillmentTask constructor(apyJunkNameRequestDto: FullFillmentREquestDto)
    : ApyBaseNetworkTask(
    Request.Method.POST,
    action,
    apyJunkNameRequestDto,
    FullFillmentResponseDto::class.java,
    null,
    true) {

    companion object {

        // Environments other than production and UAT go through the fineserve prefix
        val action: String
            get() = if (APBLibApp.isProduction() || APBLibApp.getSelectedENV().equals("uat")) ACTION else "fineserve/$ACTION"

        private const val ACTION = "api/v1/apy/fulfillmentStatus"

        @JvmStatic
        var REQUEST_DELAY = intArrayOf(2000, 5000, 7000, 12000, 15000, 19000)
    }


    var mListener= object : BaseVolleyResponseListener<FullFillmentResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            // The error is not inspected; the Volley error is wrapped directly, and the same
            // wrapper type is used for success.
            BusProvider.getInstance().post(BusEvent(FullFillmentValidationResponse(error)))
        }

        override fun onResponse(response: FullFillmentResponseDto) {
            BusProvider.getInstance().post(BusEvent(FullFillmentValidationResponse(response)))
        }
    }

    init {
        setResponseListener(mListener)
    }
}
