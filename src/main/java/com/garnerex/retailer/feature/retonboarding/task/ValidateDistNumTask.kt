/*
 * Sends a distributor-number validation payload as a POST and parses the reply as a star-projected
 * CommonResponseDTO for the listener. The base URL depends on whether the build is production.
 * Unlike the sibling tasks, feSessionId is taken from the payload rather than from
 * Util.sessionId(), and a fixed channel value of RAPP is added.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO
import java.util.HashMap

class ValidateDistNumTask(payload: ValidateDistNumRequestDTO, listener: BaseVolleyResponseListener<CommonResponseDTO<*>>) : 
		BaseNetworkTask<CommonResponseDTO<*>>(
				Request.Method.POST,
				ACTION,
				payload,
				CommonResponseDTO::class.java,
				listener, true) {

     companion object {
		 private val SIT_BASE_URL = APBLibApp.getBase150()
		 private val ACTION = APBLibApp.getActionValidateDistributor()
	}

	init {
		if (APBLibApp.isProduction()){
			setBaseURL(APBLibApp.getBaseUrl())
		}else{
			setBaseURL(SIT_BASE_URL)
		}

		val mHashMap = HashMap<String,String>()
		mHashMap.put("contentId", Util.sessionId())
		mHashMap.put("channel", "RAPP")
		// This header carries whatever feSessionId the caller put in the payload.
		mHashMap.put("feSessionId", payload.feSessionId)
		addHeaders(mHashMap)
	}

}
