/*
 * Wraps a card-validation reply for the event bus: the exception constructor hands the error to
 * MetaResponse, while the JSON constructor also maps the whole body with Gson into
 * ValidateCardResponse, exposed through responseDTO.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class ValidateCardRes : MetaResponse {

    var validateCardResponse: ValidateCardResponse? = null

    constructor(exception: Exception) : super(exception) {}
    constructor(jsonObject: JSONObject?) : super(jsonObject) {

        // A null body skips parsing, leaving validateCardResponse null.
        if (jsonObject != null) {
            parseJsonResponse(jsonObject)
        }
    }

    /**********
     * Method to parse the json response to custom object
     *
     * @param jsonObject
     */
    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            validateCardResponse = gson.fromJson(jsonObject.toString(), ValidateCardResponse::class.java)
        } catch (e: Exception) {
            // A malformed body is only logged, so responseDTO stays null and callers must check
            // it.
            LogUtils.errorLog("Error", e.message)
        }
    }

    val responseDTO: ValidateCardResponse?
        get() = validateCardResponse
}
