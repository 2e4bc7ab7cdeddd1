/*
 * Wraps a library response and, when built from a JSON object, uses Gson to parse it into a
 * ShopEditStatusDto exposed as responseDTO.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson
import org.json.JSONObject

class ShopUpdateStatusResponse : APBResponse {
   var responseDTO: ShopEditStatusDto? = null
        private set

    /**
     * The String and Exception constructors skip parsing, so responseDTO stays null.
     */
    constructor(s: String) : super(s) {}

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    constructor(exception: Exception) : super(exception) {}

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(`object`.toString(), ShopEditStatusDto::class.java)
        } catch (e: Exception) {
            // If parsing fails, the code becomes -1 and responseDTO stays null.
            mCode = -1
        }

    }
}
