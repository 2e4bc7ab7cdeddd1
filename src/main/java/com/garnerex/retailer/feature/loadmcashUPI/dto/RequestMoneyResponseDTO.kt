/*
 * Gson-mapped response whose data payload holds one integer, read from the "noOfRequestRemaining"
 * JSON field.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RequestMoneyResponseDTO : CommonResponseDTO<RequestMoneyResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("noOfRequestRemaining")
        val noOfRequestRemaining:Int,
    )
}
