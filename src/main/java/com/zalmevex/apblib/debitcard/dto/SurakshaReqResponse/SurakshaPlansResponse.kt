/*
 * Turns a JSON object into a plans DTO via Gson and exposes it read-only; parse failures are
 * logged, not thrown.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class SurakshaPlansResponse(e: Exception) : MetaResponse(e) {


    constructor(jsonObject: JSONObject) : this(Exception()){
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        val jsonString = jsonObject.toString()

        try {

            responseDTO = gson.fromJson(jsonString, SurakshaPlansDTO::class.java)
        }catch (exception: Exception){
            LogUtils.errorLog("Error", exception.message)
        }

    }

    /**
     * Set only after the primary constructor's initializer has run, so a successful parse is never
     * overwritten with null.
     */
    var responseDTO:SurakshaPlansDTO?=null
        private set




}
