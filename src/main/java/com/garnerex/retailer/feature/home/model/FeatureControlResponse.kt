/*
 * Wraps a feature-control reply. The JSON constructor hands the object to APBResponse and then
 * uses Gson to re-read the same JSON into a FeatureControlDTO. mCode is set to 0 on success and -1
 * if parsing throws.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson

import org.json.JSONObject

class FeatureControlResponse : APBResponse {

    /**
     * This stays null after the message or exception constructors, or when parsing fails.
     */
    var responseDTO : FeatureControlDTO? = null
        private set

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(json.toString(), FeatureControlDTO::class.java)
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }

    constructor(message: String) : super(message)
    constructor(exception: Exception) : super(exception)

}
