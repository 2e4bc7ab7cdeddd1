/*
 * Builds a response from JSON in two steps: APBResponse takes the raw object, then Gson maps the
 * entire body to a DebitCardTerm. A mapping failure is only logged, so responseDTO can be null
 * even after the JSON constructor.
 */
package com.zalmevex.apblib.debitCardRetailer.dto

import com.zalmevex.apblib.response.APBResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class DebitCardResponce : APBResponse {

    var responseDTO: DebitCardTerm? = null
        private set

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(`object`: JSONObject) {

        val gson: Gson = Gson()

        try {
            responseDTO = gson.fromJson(`object`.toString(), DebitCardTerm::class.java)

        }catch (e:Exception){

            LogUtils.errorLog("Exception",e.message)

        }

    }
}
