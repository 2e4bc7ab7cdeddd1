/*
 * Wraps a recharge biller fetch result: either an exception handed to APBResponse, or a JSON
 * object that Gson maps into FetchRechargeBillersResponseDTO.
 */
package com.zalmevex.apblib.recharge.response

import com.zalmevex.apblib.recharge.dto.FetchRechargeBillersResponseDTO
import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson
import org.json.JSONObject

class FetchRechargeBillerResponse : APBResponse {
    private var which = 0
    var responseDTO: FetchRechargeBillersResponseDTO? = null
        private set

    constructor(e: Exception?) : super(e) {}
    constructor(jsonObject: JSONObject, which: Int) : super(jsonObject) {
        this.which = which
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        responseDTO = try {
            gson.fromJson(
                jsonObject.toString(),
                FetchRechargeBillersResponseDTO::class.java
            )
        } catch (ex: java.lang.Exception) {
            // On a Gson failure mCode becomes -1 and the return skips the assignment, leaving
            // responseDTO null.
            mCode = -1
            return
        }
    }

}
