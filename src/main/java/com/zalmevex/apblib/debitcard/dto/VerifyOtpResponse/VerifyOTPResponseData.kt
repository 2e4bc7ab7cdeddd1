/*
 * Wraps a JSON reply in a MetaResponse and uses Gson to turn it into a VerifyOtp. The exception
 * constructor leaves responseDTO null.
 */
package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class VerifyOTPResponseData : MetaResponse {
    var responseDTO: VerifyOtp? = null
        private set


    constructor(e: Exception?) : super(e)

    constructor(jsonResponse: JSONObject) : super(jsonResponse) {
        parseJsonResponse(jsonResponse)
    }

    /**
     * A parse failure is only logged, so callers must allow for a null responseDTO.
     */
    private fun parseJsonResponse(jsonResponse: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), VerifyOtp::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }
    }
}
