/*
 * Holds the card issuance result. The JSON constructor maps the reply onto a DebitCardIssuenceDTO
 * with Gson, while the exception constructor keeps only the error state in MetaResponse.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.debitcard.dto.DebitCardIssuenceDTO
import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class IssuenceResponce : MetaResponse {
    var debitCardDTO: DebitCardIssuenceDTO? = null

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    constructor(ex: Exception) : super(ex) {
    }

    /**
     * If parsing throws, the error is only logged and debitCardDTO stays null.
     */
    private fun parseJsonResponse(obj: JSONObject) {
        try {
            val resp = obj.toString()

            var g = Gson()
            debitCardDTO = g.fromJson(resp, DebitCardIssuenceDTO::class.java)


        } catch (e: Exception) {
            LogUtils.errorLog("LOG_TAG", "Response123 == $e")
        }

    }


    /**
     * Returns null for error responses and for replies that failed to parse.
     */
    fun getResponseDTO(): DebitCardIssuenceDTO? {
        return debitCardDTO
    }
}
