/*
 * Response wrapper built from an exception, a message or JSON. Only the JSON constructor parses a
 * body, using Gson, into an OtpResponse.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.zalmevex.apblib.response.APBResponse
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.google.gson.Gson
import org.json.JSONObject

class SendOTPResponse: APBResponse {

    private var responseDTO: OtpResponse? = null

    constructor(exception: Exception) : super(exception) {}
    constructor(message: String) : super(message) {}

    constructor(jsobj: JSONObject) : super(jsobj) {

        parseJsonResponse(jsobj);
    }

    private fun parseJsonResponse(jsonObject: JSONObject)
    {
        var gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), OtpResponse::class.java)


        } catch (e: Exception) {
            // A body that Gson cannot map marks the response with code -1 and leaves the DTO null.
            this.mCode = -1
        }
    }

    fun getResponseDTO(): OtpResponse? {
        return responseDTO
    }
}
