/*
 * Wraps a DBT status reply: the error and message constructors pass straight to MetaResponse,
 * while the JSON constructor also maps the body onto responseDTO through Gson.
 */
package com.zalmevex.apblib.dbt.response

import com.zalmevex.apblib.onboarding.dbtConsent.dto.DBTStatusResponseDto
import com.zalmevex.apblib.response.meta.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class DBTStatusResponse : MetaResponse {

    var responseDTO: DBTStatusResponseDto? = null

    constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), DBTStatusResponseDto::class.java)
        } catch (e: Exception) {
            // responseDTO stays null when the body cannot be parsed
        }
    }

    constructor(message: String?) : super(message)

    /**
     * super(jsonObject) runs before parsing, so the base fields are filled even when mapping into
     * responseDTO fails.
     */
    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

}
