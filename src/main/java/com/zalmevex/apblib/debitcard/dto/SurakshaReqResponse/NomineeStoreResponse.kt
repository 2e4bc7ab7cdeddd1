/*
 * Builds a nominee-store reply: the base MetaResponse gets the JSON first, then Gson maps the full
 * body into a NomineeStoreDTO.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class NomineeStoreResponse: MetaResponse {

	/**
	 * Stays null for a null JSON, a parse error or the exception constructor; getResponseDTO
	 * returns it as is.
	 */
	var nomineeStoreResponse: NomineeStoreDTO? = null

	constructor(json: JSONObject?) : super(json) {
		json?.let { parseJsonResponse(it) }
	}

	private fun parseJsonResponse(json: JSONObject) {
		try {
			nomineeStoreResponse = Gson().fromJson(json.toString(),
				NomineeStoreDTO::class.java)
		} catch (e: Exception) {
			LogUtils.errorLog("Error", e.message)
		}
	}

	fun getResponseDTO(): NomineeStoreDTO? {
		return nomineeStoreResponse
	}

	constructor(exception: Exception) : super(exception) {
		LogUtils.errorLog("Error", exception.message)
	}
}
