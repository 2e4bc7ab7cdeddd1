/*
 * Builds a GET request to the prerequisite-check path, sending no body and expecting a
 * CheckPrerequisteResponse that goes to the given listener. All request metadata is put together
 * once, in the init block, and passed to the base task through addHeaders. The headers therefore
 * reflect the session and token as they were when the task was constructed.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.CheckPrerequisteResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class CheckPreRequisiteTask(
    listener: BaseVolleyResponseListener<CheckPrerequisteResponse>
) : BaseNetworkTask<CheckPrerequisteResponse>(
    Request.Method.GET,
    URL,
    null,
    CheckPrerequisteResponse::class.java,
    listener,
    true,
) {

    companion object {
        private const val URL = "api/v1/mer/prerequisite/check"
    }

    init {
        val map = HashMap<String, String>().apply {

            // A new random UUID is made for each instance, so two tasks created back to back carry
            // different contentId values.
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
        addHeaders(map)
    }

}
