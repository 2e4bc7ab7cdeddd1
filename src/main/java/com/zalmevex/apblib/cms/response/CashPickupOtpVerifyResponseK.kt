/*
 * Wraps an OTP verify reply: the JSON constructor passes the object to MetaResponse, then maps
 * only its "data" child into responseDTO with Gson.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.dto.CashPickUpVerifyOtpDTOK
import com.zalmevex.apblib.response.meta.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class CashPickupOtpVerifyResponseK : MetaResponse {
    var responseDTO: CashPickUpVerifyOtpDTOK? = null
        private set
    val responseData: String = "data"

    constructor(e: Exception?) : super(e)

    constructor(s: String?) : super(s)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            // Without a "data" key, the DTO stays null and the status code is left as it was. Only
            // an exception while reading or mapping sets it to -1.
            if (jsonObject.has(responseData)) {
                responseDTO = gson.fromJson(jsonObject.getJSONObject(responseData).toString(), CashPickUpVerifyOtpDTOK::class.java)
            }
        } catch (e: Exception) {
            mStatusCode = -1
        }
    }
}
