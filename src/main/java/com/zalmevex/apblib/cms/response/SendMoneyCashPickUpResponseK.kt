/*
 * Wraps a cash pickup send-money reply: the JSON constructor maps the whole object into
 * responseDTO with Gson. Two flags compare the error code held by MetaResponse against fixed
 * values.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.response.meta.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class SendMoneyCashPickUpResponseK : MetaResponse {
    var responseDTO: CmsSendMoneyResponseDto? = null
        private set

    constructor(e: Exception?) : super(e)

    constructor(s: String?) : super(s)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), CmsSendMoneyResponseDto::class.java)
        } catch (e: Exception) {
            // A mapping failure keeps responseDTO null and sets the status code to -1. The MPIN
            // flags still read the error code.
            mStatusCode = -1
        }
    }

    // Wrong last attempt mpin 99145
    val isLastMPINAttemptLeft: Boolean
        get() = errorCode == "99145"

    // wrong mpin 99105
    val isWrongMpin: Boolean
        get() = errorCode == "99105"
}
