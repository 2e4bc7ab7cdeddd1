/*
 * Posts a SaveAccountRequest to the settlement account save path, with SaveAccountResponse as the
 * type the base task parses the reply into for the listener. Its constructor arguments go straight
 * to BaseNetworkTask, and the init block adds the same header map as its sibling tasks.
 */
package com.garnerex.retailer.feature.aadharpay.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountRequest
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

/**
 * Holds no state of its own. Everything it sends comes from the constructor arguments, the fixed
 * path and the header map.
 */
class SaveBankDetails(
    saveAccountRequest: SaveAccountRequest,
    listener: BaseVolleyResponseListener<SaveAccountResponse>
) : BaseNetworkTask<SaveAccountResponse>(
    Request.Method.POST,
    URL,
    saveAccountRequest,
    SaveAccountResponse::class.java,
    listener,
    true,
) {

    companion object {
        private const val URL = "api/v1/settlement/account/save"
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
        addHeaders(map)
    }

}
