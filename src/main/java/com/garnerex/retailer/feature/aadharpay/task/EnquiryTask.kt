/*
 * Posts an EnquiryRequest as the body to the settlement account enquiry path and hands the parsed
 * EnquiryResponse to the listener. The init block builds the same header set as the other
 * aadharpay tasks and registers it with addHeaders.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class EnquiryTask(
    enquiryRequest: EnquiryRequest,
    listener: BaseVolleyResponseListener<EnquiryResponse>
) : BaseNetworkTask<EnquiryResponse>(
    Request.Method.POST,
    URL,
    enquiryRequest,
    EnquiryResponse::class.java,
    listener,
    true,
) {

    companion object {
        private const val URL = "api/v1/settlement/account/enquiry"
    }

    init {
        val map = HashMap<String, String>().apply {
            put("contentId", UUID.randomUUID().toString())
            put("feSessionId", Util.sessionId())
            put("channel", "PAPP")
            put("appType", "RET")
            put("Content-Type", "application/json")
            val token = APBSharedPrefrenceUtil.getString("jwtToken", "")
            // The stored jwtToken is used when present. A missing or empty value, whose default
            // here is "", falls back to getToken(). For example, a stored "abc" gives
            // x-access-token "abc", while a stored "" gives whatever getToken() returns.
            if (token.isNullOrEmpty()) {
                put("x-access-token", APBSharedPrefrenceUtil.getToken())
            } else {
                put("x-access-token", APBSharedPrefrenceUtil.getString("jwtToken", ""))
            }
        }
        addHeaders(map)
    }

}
