/*
 * Wraps a re-KYC init reply. The JSON constructor passes the object to APBResponse and then uses
 * Gson to parse the same JSON into a RetRekycInitDTO. mCode is 0 on success and -1 if parsing
 * throws.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson

import org.json.JSONObject

class ReRekycInitResponse : APBResponse {

    /**
     * This stays null after the message or exception constructors.
     */
    var responseDTO: RetRekycInitDTO? = null
        private set

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(json.toString(), RetRekycInitDTO::class.java)
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }

    constructor(message: String) : super(message)
    constructor(exception: Exception) : super(exception)

}
