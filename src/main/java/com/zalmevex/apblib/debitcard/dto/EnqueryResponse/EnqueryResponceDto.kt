/*
 * Follows the same flow as the other MetaResponse wrappers here. The JSONObject constructor calls
 * super first, then Gson maps the whole object to EnquerySuccessDetail. A failure is logged by its
 * message only and leaves responseDTO null, which the Exception constructor also does.
 */
package com.zalmevex.apblib.debitcard.dto.EnqueryResponse

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class EnqueryResponceDto : MetaResponse {

     var responseDTO: EnquerySuccessDetail? = null
        private set

     constructor(e: Exception?) : super(e)

    private fun parseJsonResponse(`object`: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(`object`.toString(), EnquerySuccessDetail::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }

    }

    constructor(`object`: JSONObject) : super(`object`) {
        parseJsonResponse(`object`)
    }

}
