/*
 * Wraps a send-money reply by mapping the whole JSON object into the same DTO type that
 * SendMoneyCashPickUpResponseK uses. It exposes the same two error-code flags.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.response.meta.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class SendMoneyResponse : MetaResponse {
    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), CmsSendMoneyResponseDto::class.java)
        } catch (exception: Exception) {
            // On a mapping failure, the status becomes -1 and the exception message goes to the
            // debug log. responseDTO stays null.
            mStatusCode = -1
            LogUtils.debugLog(APBLibApp.TAG, exception.message)
        }

    }

    var responseDTO: CmsSendMoneyResponseDto? = null
        private set

    /**
     * The exception and string constructors never parse, so responseDTO is null for them.
     */
    constructor(exception: Exception) : super(exception)

    constructor(string: String) : super(string)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    // Wrong last attempt mpin 99145
    val isLastMPINAttemptLeft: Boolean
        get() = errorCode == "99145"

    // wrong mpin 99105
    val isWrongMpin: Boolean
        get() = errorCode == "99105"

}
