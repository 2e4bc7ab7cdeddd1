/*
 * Posts a SubmitApplicationRequest to the merchant application submit path and reports a
 * SubmitApplicationResponse through the listener. Header construction in init matches the other
 * aadharpay tasks, so any change to the header rules has to be made in each of them.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationRequest
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class SubmitApplicationTask(
    submitApplicationRequest: SubmitApplicationRequest,
    listener: BaseVolleyResponseListener<SubmitApplicationResponse>
) : BaseNetworkTask<SubmitApplicationResponse>(
    Request.Method.POST,
    URL,
    submitApplicationRequest,
    SubmitApplicationResponse::class.java,
    listener,
    true
) {

    companion object {
        private const val URL = "api/v1/mer/submit/application"
    }

    init {
        val map = HashMap<String, String>().apply {
            // As in the sibling tasks, contentId is a fresh random UUID per task instance.
            put("contentId", UUID.randomUUID().toString())
            put("feSessionId", Util.sessionId())
            put("channel", "PAPP")
            put("appType", "RET")
            put("Content-Type", "application/json")
            val token = APBSharedPrefrenceUtil.getString("jwtToken", "")
            // If the stored jwtToken is null or empty, getToken() supplies x-access-token;
            // otherwise the stored jwtToken is sent.
            if (token.isNullOrEmpty()) {
                put("x-access-token", APBSharedPrefrenceUtil.getToken())
            } else {
                put("x-access-token", APBSharedPrefrenceUtil.getString("jwtToken", ""))
            }
        }
        addHeaders(map)
    }

}
