/*
 * Wraps a card config reply as a MetaResponse built from an exception or from a JSON object that
 * Gson parses into CardConfigData.
 */
package com.zalmevex.apblib.debitcard.dto.Config

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class CardConfigResponse : MetaResponse {


    var cardConfigResponse: CardConfigData? = null


    /**
     * A read-only view of cardConfigResponse, which callers can still set directly.
     */
    val responseDTO: CardConfigData?
        get() = cardConfigResponse

    constructor(obj: JSONObject?) : super(obj)
    {
        // A null object skips parsing, so the result stays null.
        if (obj != null) {
            parseJsonResponse(obj)
        }
    }

    constructor(exception: Exception) : super(exception)



    private fun parseJsonResponse(obj: JSONObject) {
        val gson = Gson()
        try {
            cardConfigResponse = gson.fromJson(obj.toString(), CardConfigData::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }
    }
}
