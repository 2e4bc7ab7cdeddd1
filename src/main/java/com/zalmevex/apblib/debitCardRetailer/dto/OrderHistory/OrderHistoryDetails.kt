/*
 * Wraps a server reply: MetaResponse handles the shared part, then Gson parses the whole JSON into
 * an OrderHistoryResponse. The exception constructor only logs and leaves the DTO null. A parse
 * failure is logged and also leaves it null, so callers must null-check.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class OrderHistoryDetails: MetaResponse {

    private var orderHistoryResponseDto: OrderHistoryResponse? = null


    constructor(exception: Exception) : super(exception) {
        LogUtils.errorLog("Exception", exception.message)
    }

    constructor(jsonObject: JSONObject?) : super(jsonObject) {
        if (jsonObject != null) {
            parseJsonResponse(jsonObject)
        }
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            // Re-serializes the whole object, so OrderHistoryResponse takes the keys it names from
            // the full reply and Gson skips the rest.
            orderHistoryResponseDto = gson.fromJson(jsonObject.toString(), OrderHistoryResponse::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Exception", e.message)
        }
    }

    fun getOrderHistoryResponseDto(): OrderHistoryResponse? {
        return orderHistoryResponseDto
    }

    /**
     * Alias of getOrderHistoryResponseDto that returns the same field.
     */
    fun getResponseDTO(): OrderHistoryResponse? {
        return orderHistoryResponseDto
    }

    fun setOrderHistoryResponseDto(orderHistoryResponseDto: OrderHistoryResponse?) {
        this.orderHistoryResponseDto = orderHistoryResponseDto
    }


}
