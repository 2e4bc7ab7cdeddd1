/*
 * Wraps a server reply whose meta fields go to MetaResponse, while Gson maps the whole JSON body
 * into a DebitCardInventoryResponse. If mapping throws, the error is only logged and responseDTO
 * stays null. The exception constructor never sets it.
 */
package com.zalmevex.apblib.debitCardRetailer.dto

import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.DebitCardInventoryResponse
import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class DebitCardDetailResponce : MetaResponse {

    var responseDTO: DebitCardInventoryResponse? = null
        private set

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(`object`: JSONObject) {

        val gson: Gson = Gson()

        try {

            responseDTO = gson.fromJson(`object`.toString(), DebitCardInventoryResponse::class.java)

        }catch (e:Exception){

            LogUtils.errorLog("Exception",e.message)

        }
    }
}
