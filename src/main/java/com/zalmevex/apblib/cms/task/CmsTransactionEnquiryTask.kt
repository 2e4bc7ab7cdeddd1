/*
 * Queries CMS transaction enquiry with a GET and decodes the reply as CmsFundTransferResponseDto.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.android.volley.Request
import java.util.HashMap

class CmsTransactionEnquiryTask(prId: String) : BaseNetworkRxTask<CmsFundTransferResponseDto>(
    Request.Method.GET, "",
    "", CmsFundTransferResponseDto::class.java, true
) {

    init {
        val headers = HashMap<String, String>()
        // prId travels only as the orderId header; the URL is fixed and the body is empty.
        headers["orderId"] = prId
        addHeaders(headers)
        setURL(APBLibApp.getCmsUrl() + "v3/cms/transactions/enquiry")
    }
}
