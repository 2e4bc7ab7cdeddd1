/*
 * Wraps an authentication reply in the shared MetaResponse shape; only the JSONObject constructor
 * fills responseDTO, by turning the object back into text and mapping it with Gson.
 */
package com.zalmevex.apblib.physicalproof.response

import com.zalmevex.apblib.physicalproof.data.AuthResponseDto
import com.zalmevex.apblib.response.meta.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class AuthResponse : MetaResponse {

    var responseDTO: AuthResponseDto? = null

    constructor(exception: Exception) : super(exception)

    constructor(response: String) : super(response)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            // A Gson failure is dropped here, leaving responseDTO null, as it also stays after the
            // exception and string constructors.
            responseDTO = gson.fromJson(jsonObject.toString(), AuthResponseDto::class.java)
        } catch (e: Exception) {

        }


    }


}
