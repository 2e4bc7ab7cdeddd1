/*
 * Wraps an OTP generation reply, which CashDenialOtpTask builds for both its success and error
 * events. The JSON constructor lets MetaResponse read the object, then maps only the "data" child
 * into responseDTO. The exception and string constructors leave responseDTO null.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO
import com.zalmevex.apblib.response.meta.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class GenerateInsOTPResponse : MetaResponse {
    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()

        try {
            if (jsonObject.has("data"))
                responseDTO = gson.fromJson(jsonObject.getJSONObject("data").toString(), GenerateOTPResponseDTO::class.java)

        } catch (exception: Exception) {
            // A parse failure sets the status code to -1 and logs the message at debug level. A
            // missing "data" key only leaves the DTO null.
            mStatusCode = -1

            LogUtils.debugLog(APBLibApp.TAG, exception.message)
        }

    }

    var responseDTO: GenerateOTPResponseDTO? = null
        private set

    constructor(exception: Exception) : super(exception) {
    }

    constructor(string: String) : super(string) {
    }

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

}
