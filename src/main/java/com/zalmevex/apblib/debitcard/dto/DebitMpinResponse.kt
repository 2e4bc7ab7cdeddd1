/*
 * Wraps an MPIN reply. MetaResponse reads the JSON first, then Gson maps the whole object into
 * DebitCardMpinResponse.
 */
package com.zalmevex.apblib.debitcard.dto

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class DebitMpinResponse: MetaResponse {
    constructor(e: Exception?) : super(e)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    var responseDTO : DebitCardMpinResponse? = null
        private set

    private fun parseJsonResponse(jsonObject: JSONObject){
        val gson = Gson()
        try {
            // If mapping throws, the error is only logged and responseDTO stays null, as it does
            // after the exception constructor.
            responseDTO = gson.fromJson(jsonObject.toString(), DebitCardMpinResponse::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("LOG_TAG", "Response123 == $e")
        }

    }
}
