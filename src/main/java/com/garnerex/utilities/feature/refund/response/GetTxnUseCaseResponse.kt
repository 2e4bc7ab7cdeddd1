/*
 * Builds a use-case response from an exception, a message or JSON; only the JSON constructor fills
 * responseDTO.
 */
package com.garnerex.utilities.feature.refund.response

import com.zalmevex.apblib.response.APBResponse
import com.garnerex.utilities.feature.refund.dto.GetTxnUseCaseResponseDto
import com.google.gson.Gson

import org.json.JSONObject

class GetTxnUseCaseResponse : APBResponse {
    var responseDTO: GetTxnUseCaseResponseDto? = null
        private set

    constructor(e: Exception?) : super(e)
    constructor(message: String?) : super(message)
    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    private fun parseJsonResponse(response: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(response.toString(), GetTxnUseCaseResponseDto::class.java)
        } catch (e: Exception) {
            // A Gson failure does not throw: responseDTO stays null and mCode is set to -1.
            mCode = -1
        }
    }
}
