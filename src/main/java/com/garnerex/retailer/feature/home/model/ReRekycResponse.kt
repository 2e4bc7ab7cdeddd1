/*
 * Wraps a re-KYC reply. The JSON constructor passes the object to APBResponse and then uses Gson
 * to parse the same JSON into a RetRekycDTO. mCode is 0 on success and -1 if parsing throws.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson

import org.json.JSONObject

class ReRekycResponse : APBResponse {

    /**
     * This stays null after the message or exception constructors.
     */
    var responseDTO: RetRekycDTO? = null
        private set

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(json.toString(), RetRekycDTO::class.java)
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }

    constructor(message: String) : super(message)
    constructor(exception: Exception) : super(exception)

}
