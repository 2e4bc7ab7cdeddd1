/*
 * Wraps an OTP reply. The JSONObject constructor hands the object to MetaResponse first, then
 * turns it back into text and lets Gson fill responseDTO as a GenerateOtp. A parse error is only
 * logged, and the Exception constructor never parses, so responseDTO stays null in both cases.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class OtpResponse : MetaResponse {

    var responseDTO: GenerateOtp? = null
        private set


    constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(`object`.toString(), GenerateOtp::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }

    }

    constructor(`object`: JSONObject) : super(`object`) {
        parseJsonResponse(`object`)
    }

}
