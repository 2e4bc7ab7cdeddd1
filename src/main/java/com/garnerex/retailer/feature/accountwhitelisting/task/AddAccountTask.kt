/*
 * Describes the authenticated POST that adds an account, giving BaseNetworkTask the path, the
 * RequestAccountInfo object as the body, the AddAccountResponse parse class and the caller's
 * listener. Its init block assembles the same header set as the other tasks in this package (a
 * fresh contentId, the session id, channel, content type and access token) and passes it to
 * addHeaders.
 */
package com.garnerex.retailer.feature.accountwhitelisting.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.accountwhitelisting.dto.AddAccountResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.RequestAccountInfo
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

/**
 * requestAccountInfo is used only as the request body.
 */
class AddAccountTask(requestAccountInfo: RequestAccountInfo, listener: BaseVolleyResponseListener<AddAccountResponse>) :
	BaseNetworkTask<AddAccountResponse>(Request.Method.POST, URL, requestAccountInfo, AddAccountResponse::class.java, listener, true) {
	
	companion object{
		private val URL = "restrict/mcash/v1/addAccount"
	}
	
	init {
		val hashMap : HashMap<String, String> = hashMapOf()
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
