/*
 * Fetches the policy record for a payment id with a GET request and posts the outcome on the event
 * bus. The path is computed from the environment as a superclass constructor argument, before the
 * task instance exists. The listener is then attached in init. Success and failure both arrive as
 * a PmsbyEnquiryEvent wrapping a CommonFulFillmentResponse.
 */
package com.zalmevex.apblib.pmsby.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.pmsby.dto.CommonEnquiryDto
import com.zalmevex.apblib.pmsby.dto.CommonFulfillmentResponseDto
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent
import com.zalmevex.apblib.pmsby.response.CommonFulFillmentResponse
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.Request
import com.android.volley.VolleyError

class CommonFulfillmentTask(insuranceId: CommonEnquiryDto) : ApyBaseNetworkTask(Request.Method.GET, getAction(insuranceId), "", CommonFulfillmentResponseDto::class.java, true) {

    var mListener: BaseVolleyResponseListener<CommonFulfillmentResponseDto> = object : BaseVolleyResponseListener<CommonFulfillmentResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            BusProvider.getInstance().post(PmsbyEnquiryEvent(CommonFulFillmentResponse(error)))
        }

        override fun onResponse(response: CommonFulfillmentResponseDto) {
            BusProvider.getInstance().post(PmsbyEnquiryEvent(CommonFulFillmentResponse(response)))
        }
    }

    /**
     * Kotlin runs initialisers in declaration order, so this block runs after mListener is set. If
     * it were moved above that property, a null listener would be registered.
     */
    init {

        setResponseListener(mListener)
    }

    companion object {
        @JvmStatic
        var REQUEST_DELAY = intArrayOf(3 * 1000, 5 * 1000, 7 * 1000, 12 * 1000, 15 * 1000, 19 * 1000)

        /**
         * Production and uat share one path, and any other environment adds a fineserve/ prefix.
         * For example, prId 42 in such an environment gives
         * fineserve/insurancePlatform/api/v1/policy/paymentId/42.
         */
        fun getAction(insuranceId: CommonEnquiryDto): String {
            return if (APBLibApp.isProduction()) {
                "insurancePlatform/api/v1/policy/paymentId/" + insuranceId.prId
            } else if (APBLibApp.getSelectedENV().equals("uat")) {
                "insurancePlatform/api/v1/policy/paymentId/" + insuranceId.prId
            } else {
                "fineserve/insurancePlatform/api/v1/policy/paymentId/" + insuranceId.prId
            }

        }
    }
}
