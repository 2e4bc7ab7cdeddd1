/*
 * Builds a response from JSON by parsing it with Gson into SaveConsentResponseDTO. The message and
 * exception constructors skip parsing, so responseDTO stays null.
 */
package com.garnerex.retailer.feature.retonboarding.model

import com.zalmevex.apblib.response.APBResponse
import com.garnerex.retailer.feature.retonboarding.dto.data.SaveConsentResponseDTO
import com.google.gson.Gson
import org.json.JSONObject

class SaveConsentResponse : APBResponse {
    var responseDTO: SaveConsentResponseDTO? = null
        private set

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    constructor(message: String) : super(message)

    constructor(exception: Exception) : super(exception)

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(`object`.toString(), SaveConsentResponseDTO::class.java)
            // mCode becomes 0 once Gson parses and -1 if parsing throws, in which case responseDTO
            // keeps its null value.
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }
}
