/*
 * Wraps the payment reply. After MetaResponse receives the JSONObject, Gson maps the full object
 * into DebitCardPayment. Errors are logged and swallowed, so callers must expect a null
 * responseDTO, which the Exception constructor also leaves.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class PaymentResponce : MetaResponse {

   var responseDTO: DebitCardPayment? = null
        private set

    constructor(ex: Exception?) : super(ex)

    private fun parseJsonResponse(object1: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(object1.toString(), DebitCardPayment::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }

    }

    constructor(`object`: JSONObject) : super(`object`) {
        parseJsonResponse(`object`)
    }
}
