/*
 * Holds a mobile-validation reply as a MetaResponse, built from an exception, a plain error
 * message or a JSON body. Only the JSON path fills debitCardDTO, by mapping the whole body to
 * ValidateData with Gson, and only the message path sets errorMessage.
 */
package com.zalmevex.apblib.debitcard.Validatemobile

import com.zalmevex.apblib.debitcard.dto.Validatemobile.ValidateData
import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class DebitMobileResponce : MetaResponse {


    var debitCardDTO: ValidateData? = null
    var errorMessage: String? = null

    /**********
     * Constructor
     * @param ex
     */
    constructor(ex: Exception) : super(ex) {}

    /**********
     * Constructor
     * @param jsonObject
     */
    constructor(jsonObject: JSONObject) : super(jsonObject) {
        // Unlike ValidateCardRes, this constructor takes a non-null JSONObject and parses it
        // without a null check.
        parseJsonResponse(jsonObject)
    }

    constructor(errorMessage: String) : super(errorMessage) {
        this.errorMessage = errorMessage
    }

    /**********
     * Method to parse the json response to custom object
     *
     * @param jsonObject
     */
    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            debitCardDTO = gson.fromJson(jsonObject.toString(), ValidateData::class.java)
        } catch (e: Exception) {
            // Parse failures are only logged and leave responseDTO null.
            LogUtils.errorLog("Error", e.message)
        }
    }

    val responseDTO: ValidateData?
        get() = debitCardDTO
}
