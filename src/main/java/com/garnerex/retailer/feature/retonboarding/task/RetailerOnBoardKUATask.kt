/*
 * Builds a POST request that sends a KUA onboarding payload and has BaseNetworkTask parse the
 * reply as RetailerKUAResponseDTO for the listener. The action path goes to the base constructor;
 * init then sets the base URL for the environment and adds the session headers.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import java.util.HashMap

class RetailerOnBoardKUATask(payload: RetKUAOnBoardingRequestDTO, number: String, listener: BaseVolleyResponseListener<RetailerKUAResponseDTO>) : 
		BaseNetworkTask<RetailerKUAResponseDTO>(
				Request.Method.POST,
				ACTION,
				payload,
				RetailerKUAResponseDTO::class.java,
				listener, true) {

     companion object {
		 private val SIT_BASE_URL = APBLibApp.getBase150()
		 private val ACTION = APBLibApp.getActionRetailerKUATask()
	}

	init {
		// Production builds use the main base URL; every other build uses the SIT URL from
		// getBase150().
		if (APBLibApp.isProduction()){
			setBaseURL(APBLibApp.getBaseUrl())
		}else{
			setBaseURL(SIT_BASE_URL)
		}
		val mapHeader = HashMap<String, String>()
		mapHeader.put("contentId", Util.sessionId())
		mapHeader.put("feSessionId", Util.sessionId())
		addHeaders(mapHeader)

	}

}
