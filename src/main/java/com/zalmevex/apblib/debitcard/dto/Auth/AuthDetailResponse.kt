/*
 * Wraps an auth reply as a MetaResponse built from an exception, from a JSON object that Gson
 * parses into AuthDetail, or from a ready AuthDetail.
 */
package com.zalmevex.apblib.debitcard.dto.Auth

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class AuthDetailResponse : MetaResponse {


    constructor(e: Exception?) : super(e)

    constructor(mJsonObject: JSONObject) : super(mJsonObject) {
        parseJsonResponse(mJsonObject)
    }

    /**
     * The base gets a null exception, and a null DTO leaves responseDTO null.
     */
    constructor(responseDTO: AuthDetail?) : super(null as Exception?) {
        if (null != responseDTO) {
            this.responseDTO = responseDTO
        }
    }


    var responseDTO: AuthDetail? = null
        private set


    private fun parseJsonResponse(Object: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(Object.toString(), AuthDetail::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }
    }
}
