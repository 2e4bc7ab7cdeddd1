/*
 * Turns a JSONObject into a RangersDTO once, in the constructor, by passing its text form to Gson;
 * getResponseDTO returns that stored result.
 */
package com.garnerex.retailer.feature.myearnings.dto.rangers

import com.google.gson.Gson
import org.json.JSONObject

class RangerHierarchyResponse(jsonObject: JSONObject) {

    private var rangersDTO : RangersDTO? = null

    init {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        // Any parse exception is caught and ignored, so rangersDTO stays null and callers must
        // null-check getResponseDTO.
        try
        {
            rangersDTO = gson.fromJson(jsonObject.toString(), RangersDTO::class.java)
        }
        catch (e:Exception) {
        }
    }

    fun getResponseDTO() : RangersDTO? {
        return rangersDTO
    }
}
