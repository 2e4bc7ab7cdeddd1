/*
 * Looks up a PMSBY enquiry by its prId with a GET request. It posts a PmsbyEnquiryEvent wrapping a
 * PmsbyInquiryResponse for both success and failure. That event class is generic and also carries
 * fulfillment results, so receivers must check the type of response.
 */
package com.zalmevex.apblib.pmsby.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.pmsby.dto.CommonEnquiryDto
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent
import com.zalmevex.apblib.pmsby.response.PmsbyInquiryResponse
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.Request
import com.android.volley.VolleyError

class PMSBYEnquiryAPITask(insuranceId: CommonEnquiryDto) : ApyBaseNetworkTask(Request.Method.GET, getAction(insuranceId), "", PmsbyEnquiryResponseDto::class.java, true) {

    var mListener: BaseVolleyResponseListener<PmsbyEnquiryResponseDto> = object : BaseVolleyResponseListener<PmsbyEnquiryResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            BusProvider.getInstance().post(PmsbyEnquiryEvent(PmsbyInquiryResponse(error)))
        }

        override fun onResponse(response: PmsbyEnquiryResponseDto) {
            BusProvider.getInstance().post(PmsbyEnquiryEvent(PmsbyInquiryResponse(response)))
        }
    }

    init {

        setResponseListener(mListener)
    }

    companion object {
        @JvmStatic
        var REQUEST_DELAY = intArrayOf(3 * 1000, 5 * 1000, 7 * 1000, 12 * 1000, 15 * 1000, 19 * 1000)

        /**
         * No separator is added before insurance/, so the retry URL prefix must end with its own
         * slash. For example, prId 42 appends insurance/42.
         */
        fun getAction(insuranceId: CommonEnquiryDto): String {
            return APBLibApp.getPmsbyRetryMidUrl() + "insurance/" + insuranceId.prId
        }
    }

}
