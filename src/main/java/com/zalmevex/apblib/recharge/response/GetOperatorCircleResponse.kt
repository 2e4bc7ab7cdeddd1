/*
 * Wraps the operator-circle lookup result: either an exception handed to APBResponse, or a JSON
 * object that Gson maps into GetOperatorCircleResponseDTO.
 */
package com.zalmevex.apblib.recharge.response

import com.zalmevex.apblib.recharge.dto.GetOperatorCircleResponseDTO
import com.zalmevex.apblib.response.APBResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetOperatorCircleResponse : APBResponse {
    var responseDTO: GetOperatorCircleResponseDTO? = null
        private set

    constructor(e: Exception?) : super(e) {}
    constructor(obj: JSONObject?) : super(obj) {
        // A null object skips parsing, so responseDTO stays null while mCode keeps whatever the
        // base constructor set.
        if (obj != null) {
            parseJsonResponse(obj)
        }
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        responseDTO = try {
            gson.fromJson(
                jsonObject.toString(),
                GetOperatorCircleResponseDTO::class.java
            )
        } catch (ex: java.lang.Exception) {
            // Parse failure sets mCode to -1 and returns before assigning, so responseDTO stays
            // null.
            mCode = -1
            return
        }
    }

}
