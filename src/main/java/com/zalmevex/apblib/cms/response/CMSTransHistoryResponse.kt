/*
 * Wraps a transaction history reply: the JSON constructor first hands the object to MetaResponse,
 * then maps the whole object into responseDTO with Gson.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.cms.dto.CMSTransHistoryResponseDTO
import com.zalmevex.apblib.response.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class CMSTransHistoryResponse : MetaResponse {
    var responseDTO : CMSTransHistoryResponseDTO? = null
        private set

    constructor(exception: Exception) : super(exception)

    constructor(string: String) : super(string)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        responseDTO = try {
            gson.fromJson(jsonObject.toString(), CMSTransHistoryResponseDTO::class.java)
        } catch (exception: Exception) {
            // A mapping failure leaves responseDTO null and sets the status code to -1. The
            // exception and string constructors never parse, so responseDTO stays null for them.
            mStatusCode = -1
            null
        }

    }

}
