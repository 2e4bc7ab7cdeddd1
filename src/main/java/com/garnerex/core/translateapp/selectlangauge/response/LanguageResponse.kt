/*
 * Turns a language-list reply into a typed result: the JSON constructor hands the object to
 * MetaResponse, then maps the whole object onto LanguageDto with Gson.
 */
package com.garnerex.core.translateapp.selectlangauge.response

import com.zalmevex.apblib.response.MetaResponse
import com.garnerex.core.translateapp.selectlangauge.model.LanguageDto
import com.google.gson.Gson
import org.json.JSONObject

class LanguageResponse : MetaResponse {
    var responseDTO: LanguageDto? = null
        private set

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(`object`.toString(), LanguageDto::class.java)
        } catch (e: Exception) {
            // A mapping failure leaves responseDTO null and overwrites the status code set by the
            // base constructor.
            mStatusCode = -1
        }
    }

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    constructor(message: String) : super(message)

    constructor(exception: Exception) : super(exception)
}
