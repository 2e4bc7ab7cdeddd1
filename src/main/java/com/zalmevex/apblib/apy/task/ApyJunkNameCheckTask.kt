/*
 * Posts the junk-name validation request and republishes its result on the shared bus as a generic
 * BusEvent. The companion chooses the endpoint path when the task is built, and init attaches the
 * listener, so both success and failure are posted, each wrapped in ApyJunkNameValidationResponse.
 */
package com.zalmevex.apblib.apy.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.dto.ApyJunkNameRequestDto
import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto
import com.zalmevex.apblib.apy.response.ApyJunkNameValidationResponse
import com.zalmevex.apblib.event.BusEvent
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.Request
import com.android.volley.VolleyError

class ApyJunkNameCheckTask constructor(apyJunkNameRequestDto: ApyJunkNameRequestDto)
    : ApyBaseNetworkTask(
    Request.Method.POST,
    action,
    apyJunkNameRequestDto,
    ApyJunkNameValidationResponseDto::class.java,
    null,
    false) {

    companion object {

        // Environments other than production and UAT go through the fineserve prefix
        val action: String
            get() = if (APBLibApp.isProduction() || APBLibApp.getSelectedENV().equals("uat")) ACTION else "fineserve/$ACTION"

        /**
         * Example: in UAT the path is "apy/api/v1/nameValidation"; in any environment that is
         * neither production nor UAT it becomes "fineserve/apy/api/v1/nameValidation".
         */
        private const val ACTION = "apy/api/v1/nameValidation"
    }


    var mListener= object : BaseVolleyResponseListener<ApyJunkNameValidationResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            // Unlike the initiate-payment task, the error body is never parsed; every failure is
            // wrapped as it is.
            BusProvider.getInstance().post(BusEvent(ApyJunkNameValidationResponse(error)))
        }

        override fun onResponse(response: ApyJunkNameValidationResponseDto) {
            BusProvider.getInstance().post(BusEvent(ApyJunkNameValidationResponse(response)))
        }
    }

    /**
     * mListener is declared above, so it is already set when this block registers it.
     */
    init {
        setResponseListener(mListener)
    }
}
