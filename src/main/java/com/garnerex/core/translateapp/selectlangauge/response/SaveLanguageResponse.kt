/*
 * Wraps the reply to a language save: after MetaResponse takes the JSON, Gson maps the whole
 * object onto SaveLanguageDTO, while the message and exception constructors leave responseDTO
 * null.
 */
package com.garnerex.core.translateapp.selectlangauge.response

import com.zalmevex.apblib.response.MetaResponse
import com.garnerex.core.translateapp.selectlangauge.model.SaveLanguageDTO
import com.google.gson.Gson
import org.json.JSONObject

class SaveLanguageResponse : MetaResponse {
    var responseDTO: SaveLanguageDTO? = null
        private set

    constructor(json: JSONObject) : super(json) {
        parseJsonResponse(json)
    }

    constructor(message: String) : super(message)

    constructor(exception: Exception) : super(exception)

    private fun parseJsonResponse(response: JSONObject) {
        val gson = Gson()
        try {
            this.responseDTO = gson.fromJson(response.toString(), SaveLanguageDTO::class.java)
        } catch (e: Exception) {
            // Set after super(json) has run, so a failed mapping replaces its status code.
            mStatusCode = -1
        }
    }
}
