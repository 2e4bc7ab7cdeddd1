/*
 * Turns a JSON reply into an APBResponse whose responseDTO holds the parsed payment. The exception
 * constructor leaves responseDTO null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce

import com.zalmevex.apblib.response.APBResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class PaymentResponce : APBResponse {
    /**
     * Can't be set from outside. Only parseJsonResponse sets it, and it stays null when parsing
     * fails.
     */
    var responseDTO: com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitCardPayment? = null
        private set

    constructor(e: Exception?) : super(e)
    /**
     * The parent constructor gets the JSON first, then the same object is parsed into responseDTO.
     */
    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            // Converts the JSON to a string first because Gson reads text, not org.json objects.
            responseDTO = gson.fromJson(
                json.toString(),
                com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitCardPayment::class.java
            )
        } catch (e: Exception) {
            // A parse failure is only logged, so callers must check responseDTO for null.
            LogUtils.errorLog("Exception", e.message)
        }
    }


}
