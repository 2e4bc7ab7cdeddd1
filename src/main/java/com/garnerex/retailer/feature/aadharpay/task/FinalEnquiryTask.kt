/*
 * Posts a FinalEnquiryRequest to the merchant application enquiry path and delivers a
 * FinalEnquiryResponse to the listener. Headers are built only in init, so this instance never
 * sees a token or session change made after construction. To pick up fresh values, create a new
 * task.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class FinalEnquiryTask(
    finalEnquiryRequest: FinalEnquiryRequest,
    listener: BaseVolleyResponseListener<FinalEnquiryResponse>
) : BaseNetworkTask<FinalEnquiryResponse>(
    Request.Method.POST,
    URL,
    finalEnquiryRequest,
    FinalEnquiryResponse::class.java,
    listener,
    true,
) {

    companion object {
        private const val URL = "api/v1/mer/application/enquiry"
    }

    init {
        val map = HashMap<String, String>().apply {
            put("contentId", UUID.randomUUID().toString())
            // Util.sessionId() is read at construction and sent as feSessionId, alongside the
            // fixed PAPP channel and RET app type.
            put("feSessionId", Util.sessionId())
            put("channel", "PAPP")
            put("appType", "RET")
            put("Content-Type", "application/json")
            val token = APBSharedPrefrenceUtil.getString("jwtToken", "")
            if (token.isNullOrEmpty()) {
                put("x-access-token", APBSharedPrefrenceUtil.getToken())
            } else {
                put("x-access-token", APBSharedPrefrenceUtil.getString("jwtToken", ""))
            }
        }
        addHeaders(map)
    }

}
