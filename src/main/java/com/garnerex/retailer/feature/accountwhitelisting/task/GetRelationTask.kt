/*
 * Describes the authenticated GET that loads relation data from the staticData path; it takes no
 * input besides the listener, so every instance asks for the same resource with no body. The init
 * block builds the per-request headers (random contentId, session id, channel, JSON content type,
 * and as x-access-token the JWT or, when that is null or empty, the session token) and registers
 * them with addHeaders.
 */
package com.garnerex.retailer.feature.accountwhitelisting.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.accountwhitelisting.dto.RelationDataResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class GetRelationTask(listener: BaseVolleyResponseListener<RelationDataResponse>) :
        BaseNetworkTask<RelationDataResponse>(Request.Method.GET, URL, null, RelationDataResponse::class.java, listener, true) {
    
    companion object{
        private val URL = "restrict/mcash/v1/staticData"
    }
    
    init {
        val hashMap : HashMap<String, String> = hashMapOf()
        // Regenerated for every task instance.
        val contentId = UUID.randomUUID().toString()
        hashMap["contentId"] = contentId
        val feSessionId = Util.sessionId()
        hashMap["feSessionId"] = feSessionId
        
        hashMap["channel"] = "RAPP"
        hashMap["channel"] = "RAPP"
        hashMap["Content-Type"] = "application/json"
        // Prefer the stored JWT token, otherwise fall back to the session token
        if (APBSharedPrefrenceUtil.getString("jwtToken", "").isNullOrEmpty()){
            hashMap["x-access-token"] = APBSharedPrefrenceUtil.getToken()
        }else{
            hashMap["x-access-token"] = APBSharedPrefrenceUtil.getString("jwtToken", "")
        }
        addHeaders(hashMap)
    }
}
