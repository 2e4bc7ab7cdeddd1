/*
 * Wraps a JSON reply: the superclass constructor gets it first, then Gson maps the whole object
 * onto CardsInfoResponse, which getResponseDTO returns.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitCard

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class CardsInfoDetailResponse : MetaResponse {
    var cardsInfoResponseDto: CardsInfoResponse? = null

    constructor(json: JSONObject?) : super(json) {
        if (json != null) parseJsonResponse(json)
    }

    fun getResponseDTO(): CardsInfoResponse? {
        return cardsInfoResponseDto
    }

    constructor(exception: Exception) : super(exception) {}

    private fun parseJsonResponse(response: JSONObject) {
        val gson = Gson()
        try {
            cardsInfoResponseDto = gson.fromJson<CardsInfoResponse>(
                response.toString(),
                CardsInfoResponse::class.java
            )
        } catch (e: Exception) {
            // A malformed body is only logged, leaving cardsInfoResponseDto null, and the
            // exception constructor never sets it either.
            LogUtils.errorLog("Exception", e.message)
        }
    }


}
