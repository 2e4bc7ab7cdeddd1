/*
 * Builds a POST request that sends an AUA onboarding payload and has BaseNetworkTask parse the
 * reply as RetailerAUAResponseDTO for the given listener. After the base constructor receives the
 * action path, init picks the base URL from the build environment and attaches the session
 * headers.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO
import java.util.HashMap

class RetailerOnBoardAUATask(payload: RetAUAOnBoardingRequestDTO,listener: BaseVolleyResponseListener<RetailerAUAResponseDTO>) : 
		BaseNetworkTask<RetailerAUAResponseDTO>(
				Request.Method.POST,
				ACTION,
				payload,
				RetailerAUAResponseDTO::class.java,
				listener, true) {

     companion object {
		 private val SIT_BASE_URL = APBLibApp.getBase150()
		 private val ACTION = APBLibApp.getActionRetailerAUATask()
	}

	init {
		if (APBLibApp.isProduction()){
			setBaseURL(APBLibApp.getBaseUrl())
		}else{
			setBaseURL(SIT_BASE_URL)
		}
		// Util.sessionId() is called once per header, so contentId and feSessionId each get their
		// own read of the session id.
		val mapHeader = HashMap<String, String>()
		mapHeader.put("contentId", Util.sessionId())
		mapHeader.put("feSessionId", Util.sessionId())
		addHeaders(mapHeader)
	}

}
