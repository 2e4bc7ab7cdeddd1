package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO
import java.util.HashMap

/**
 * Sends an OTP verification payload as a POST to a mobile-dedupe path that contains the customer
 * id, parsing the reply as VerifyOTPResponseDTO. Headers come from the session id, the pincode
 * argument and the payload's feSessionId.
 */
class VerifyOTPTask(payload: VerifyOTPRequestDTO, pincode: String, listener: BaseVolleyResponseListener<VerifyOTPResponseDTO>) : 
		BaseNetworkTask<VerifyOTPResponseDTO>(
				Request.Method.POST,
				getActionUrl(payload.customerId),
				payload,
				VerifyOTPResponseDTO::class.java,
				listener,true) {

	companion object {
		private const val ACTION = "api/v1/mobileDedupe/%s"
		/**
		 * String.format substitutes the id for %s, so customerId "123" gives
		 * api/v1/mobileDedupe/123. A null id yields the text null.
		 */
		private fun getActionUrl(customerId: String?): String {
			return String.format(ACTION, customerId)
		}
	}

	init {
		//Add Headers
		val mapHeader = HashMap<String, String>()
		mapHeader.put("contentId", Util.sessionId())
		mapHeader.put("segment", "SCM")
		mapHeader.put("channel", "channel=RAPP; expires=")
		mapHeader.put("appType", "RET")
		mapHeader.put("pincode", pincode)
		mapHeader.put("feSessionId", payload.feSessionId)
		addHeaders(mapHeader)
		LogUtils.errorLog("login", "headerssss $mapHeader")
		// The base URL is always the salary employer URL, whatever the build environment, unlike
		// the sibling tasks that check isProduction().
		setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
	}

}
