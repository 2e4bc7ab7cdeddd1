/*
 * Wraps a debit card charges reply. The JSON constructor hands the object to MetaResponse, then
 * Gson maps the same JSON into GetChargesResponse. The exception constructor skips parsing, so
 * responseDTO stays null.
 */
package com.zalmevex.apblib.debitcard.dto

import com.zalmevex.apblib.debitcard.GetChargesResponse
import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class DebitChargesResponse: MetaResponse {
    constructor(e: Exception?) : super(e)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    var responseDTO : GetChargesResponse? = null
        private set

    private fun parseJsonResponse(jsonObject: JSONObject){
        val gson = Gson()
        try {
            // The JSON is turned back into a string so Gson can read it. A parse failure is only
            // logged, so callers must treat a null responseDTO as having no charges data.
            responseDTO = gson.fromJson(jsonObject.toString(), GetChargesResponse::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("LOG_TAG", "Response123 == $e")
        }

    }
}
