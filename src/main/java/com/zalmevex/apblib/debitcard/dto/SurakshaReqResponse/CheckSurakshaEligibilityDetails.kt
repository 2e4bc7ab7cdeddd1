/*
 * Wraps a JSON reply in a MetaResponse and uses Gson to map the whole object onto a
 * CheckSurakshaEligibilityResponse, which responseDTO returns. A null JSON, the exception
 * constructor or a parse failure leaves that field null.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class CheckSurakshaEligibilityDetails : MetaResponse {

    var checkSurakshaEligibilityResponse: CheckSurakshaEligibilityResponse? = null

    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            parseJsonResponse(json)
        }
    }

    constructor(exception: Exception) : super(exception) {
        LogUtils.errorLog("Error", exception.message)
    }

    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            // Parse errors are only logged and not rethrown, so callers must null-check
            // responseDTO.
            checkSurakshaEligibilityResponse = gson.fromJson(json.toString(),
                CheckSurakshaEligibilityResponse::class.java)

        } catch (ex: Exception) {
            LogUtils.errorLog("Error", ex.message)
        }
    }

    val responseDTO: CheckSurakshaEligibilityResponse?
        get() = checkSurakshaEligibilityResponse
}
