/*
 * Wraps a JSON order-history download reply. The JSON constructor hands the reply to the base type
 * and, if it is non-null, parses it with Gson into the DTO that getResponseDTO returns. The
 * exception constructor only logs.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.zalmevex.apblib.response.APBResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class OrderHistoryDownloadDetails : APBResponse {


     var orderHistoryDownloadResponseDto: OrderHistoryDownloadResponse? = null





    fun getResponseDTO(): OrderHistoryDownloadResponse?{
        return orderHistoryDownloadResponseDto
    }




    constructor(theResp: JSONObject?) : super(theResp) {
        // A null reply skips parsing, so the DTO stays null.
        theResp?.let {

            parseJsonResponse(it)

        }
    }


    constructor(exception: Exception) : super(exception) {
        LogUtils.errorLog("Exception", exception.message)
    }

    private fun parseJsonResponse(theResp: JSONObject) {

        var gson = Gson()
        try {

            orderHistoryDownloadResponseDto= gson.fromJson(theResp.toString(), OrderHistoryDownloadResponse::class.java)

        } catch (ex: Exception) {
            // If Gson fails, mCode becomes -3 and the DTO stays null.
            mCode = -3
            LogUtils.errorLog("Exception", ex.message)
        }
    }

}
