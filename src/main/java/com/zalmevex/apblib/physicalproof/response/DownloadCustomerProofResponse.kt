/*
 * Wraps the customer-proof download reply as a MetaResponse; only the JSONObject constructor fills
 * responseDto, by turning the object back into text and letting Gson map it onto the DTO.
 */
package com.zalmevex.apblib.physicalproof.response

import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofResponseDto
import com.zalmevex.apblib.response.meta.MetaResponse
import com.google.gson.Gson
import org.json.JSONObject

class DownloadCustomerProofResponse : MetaResponse {

    var responseDto: DownloadCustomerProofResponseDto? = null

    constructor(exception: Exception) : super(exception)

    constructor(response: String) : super(response)

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        parseJsonResponse(jsonObject)
    }

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            // If Gson throws, the exception is dropped and responseDto stays null, so readers must
            // null-check it.
            responseDto = gson.fromJson(jsonObject.toString(), DownloadCustomerProofResponseDto::class.java)
        } catch (e: Exception) {

        }


    }
}
