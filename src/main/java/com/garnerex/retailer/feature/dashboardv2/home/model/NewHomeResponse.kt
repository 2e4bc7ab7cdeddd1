/*
 * Holds the parsed home API reply. The JSON constructor passes the object to the base class and
 * then parses it with Gson into responseDTO. It sets mCode to 0 on success and to -1 on any
 * parsing exception.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson
import org.json.JSONObject

class NewHomeResponse : APBResponse {
    var responseDTO: NewHomeDto? = null
        private set

    private fun parseJsonResponse(json : JSONObject){
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(json.toString(), NewHomeDto::class.java)
            mCode = 0
        } catch (e: Exception) {
            mCode = -1
        }
    }
    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }
    /**
     * On this path and the exception path, responseDTO stays null.
     */
    constructor(message: String) : super(message)
    constructor(e: Exception): super(e)
}
