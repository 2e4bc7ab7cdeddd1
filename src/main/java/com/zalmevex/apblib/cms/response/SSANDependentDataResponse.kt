/*
 * Maps a whole JSON reply into SSANDependentData with Gson once MetaResponse has read it. The
 * exception and string constructors leave responseDTO null.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.formbuilder.dto.SSANDependentData
import com.zalmevex.apblib.response.meta.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.loadcash.others.util.TAG
import com.google.gson.Gson
import org.json.JSONObject

class SSANDependentDataResponse : MetaResponse {
    var responseDTO: SSANDependentData? = null
    private set

    constructor(e: Exception?) : super(e)

    constructor(s: String?) : super(s)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), SSANDependentData::class.java)
        } catch (e: Exception) {
            // A failed mapping keeps responseDTO null, marks the status code -1 and logs the
            // exception at error level.
            mStatusCode = -1
            LogUtils.errorLog(this.TAG, "getErrorParser: ", e)
        }
    }
}
