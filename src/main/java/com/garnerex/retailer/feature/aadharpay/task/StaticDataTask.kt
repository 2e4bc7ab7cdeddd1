/*
 * Fetches category data with a GET to the getCategories path and passes a StaticDataResponse to
 * the listener. It builds the same headers as its sibling tasks. Its only body argument is an
 * empty string, where CheckPreRequisiteTask passes null.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.StaticDataResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class StaticDataTask(
    listener: BaseVolleyResponseListener<StaticDataResponse>
) : BaseNetworkTask<StaticDataResponse>(
    Request.Method.GET,
    URL,
    "",
    StaticDataResponse::class.java,
    listener,
    true,
) {

    companion object {
        private const val URL = "api/v1/mer/getCategories"
    }

    init {
        val map = HashMap<String, String>().apply {
            put("contentId", UUID.randomUUID().toString())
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
        // The map is passed to addHeaders only after it is complete, so every entry, including the
        // chosen x-access-token, goes over in this one call.
        addHeaders(map)
    }

}
