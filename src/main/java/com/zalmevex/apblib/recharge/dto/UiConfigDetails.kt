/*
 * Wraps a JSON UI config reply: the base response reads the JSON first, then Gson maps the whole
 * object into UiConfigResponse, which getResponseDTO returns.
 */
package com.zalmevex.apblib.recharge.dto

import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson
import org.json.JSONObject

class UiConfigDetails :APBResponse {

   var uiConfigResponseDto:UiConfigResponse? =null

    constructor(inJsonObject : JSONObject?) :super(inJsonObject) {
        if (inJsonObject != null) {
            parseJsonResponse(inJsonObject)
        }
    }

    private fun parseJsonResponse(inJsonObject: JSONObject) {
        val gson= Gson()
        try {
            uiConfigResponseDto=gson.fromJson(inJsonObject.toString(),UiConfigResponse::class.java)
        }catch (ex:Exception){
            // Any Gson mapping error leaves the DTO null and sets the response code to -3.
            mCode =-3
        }
    }

    fun getResponseDTO():UiConfigResponse?{
        return uiConfigResponseDto
    }

    constructor(exception :Exception) :super(exception)

}
