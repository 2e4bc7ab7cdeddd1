package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO
import java.util.HashMap

/**
 * Sends a retailer registration DTO as a POST to the e-sign document validation action and parses
 * the reply as RegisterRetailerResponseDTO. The DTO is nullable and is passed to BaseNetworkTask
 * unchanged. init then picks the production or SIT base URL and adds contentId and feSessionId
 * headers, each filled from Util.sessionId().
 */
class ValidateRetESignDocsTask(dto: RegisterRetailerRequestDTO?, listener: BaseVolleyResponseListener<RegisterRetailerResponseDTO>) : 
		BaseNetworkTask<RegisterRetailerResponseDTO>(
				Request.Method.POST,
				ACTION,
				dto,
				RegisterRetailerResponseDTO::class.java,
				listener, true) {

     companion object {
		 private val SIT_BASE_URL = APBLibApp.getBase150()
		 private val ACTION = APBLibApp.getActionValidateRetESignDocs()
	}

	init {
		// isProduction() is the only switch here: true selects getBaseUrl(), anything else selects
		// getBase150().
		if (APBLibApp.isProduction()){
			setBaseURL(APBLibApp.getBaseUrl())
		}else{
			setBaseURL(SIT_BASE_URL)
		}

		val mHashMap = HashMap<String, String>()
		mHashMap.put("contentId", Util.sessionId())
		mHashMap.put("feSessionId", Util.sessionId())
		addHeaders(mHashMap)
	}


}
