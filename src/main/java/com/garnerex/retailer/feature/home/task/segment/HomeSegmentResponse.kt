/*
 * Wraps the home segment API reply, parsing the JSON body into a DTO and recording success or
 * failure in mCode.
 */
package com.garnerex.retailer.feature.home.task.segment

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson

import org.json.JSONObject

class HomeSegmentResponse : APBResponse {

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    var responseDTO: HomeSegmentResponseDTO? = null
        private set

    /**
     * Gson fills responseDTO from the whole body; on a parse exception the assignment never
     * happens, so responseDTO stays null and mCode becomes -1, while success sets 0.
     */
    private fun parseJsonResponse(json: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(json.toString(), HomeSegmentResponseDTO::class.java)
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }

    constructor(message: String) : super(message)
    constructor(exception: Exception) : super(exception)
}
