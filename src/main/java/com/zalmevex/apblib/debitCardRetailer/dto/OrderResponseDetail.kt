/*
 * Parses a reply in two layers: MetaResponse reads its shared fields from the JSONObject, then
 * Gson maps the entire object into an OrderDetail. A Gson failure is only logged and leaves
 * responseDTO null, as does the exception constructor.
 */
package com.zalmevex.apblib.debitCardRetailer.dto

import com.zalmevex.apblib.debitCardRetailer.dto.Order.OrderDetail
import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class OrderResponseDetail : MetaResponse {

    var responseDTO: OrderDetail? = null
        private set

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()

        try {
            responseDTO = gson.fromJson(`object`.toString(), OrderDetail::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Exception", e.message)
        }
    }


}
