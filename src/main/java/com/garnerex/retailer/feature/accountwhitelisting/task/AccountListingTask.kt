/*
 * Describes the authenticated GET request that fetches the account list, passing its path, the
 * AllAccountsResponse parse class and the caller's listener to BaseNetworkTask with no request
 * body. The init block then builds the per-request headers and hands them over with addHeaders.
 */
package com.garnerex.retailer.feature.accountwhitelisting.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.accountwhitelisting.dto.AllAccountsResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class AccountListingTask(custCodeId: String, listener: BaseVolleyResponseListener<AllAccountsResponse>) :
        BaseNetworkTask<AllAccountsResponse>(Request.Method.GET, URL, null, AllAccountsResponse::class.java, listener, true) {
    
    companion object{
        /**
         * Path without host, given unchanged to the base constructor.
         */
        private val URL = "restrict/mcash/v1/getAccount"
    }
    
    init {
        val hashMap : HashMap<String, String> = hashMapOf()
        // A new random UUID per task, so each request carries its own contentId.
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
