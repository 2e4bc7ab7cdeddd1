/*
 * Types the add-account reply by binding the generic data of CommonResponseDTO to DataDTO, whose
 * only field is a status string.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddAccountResponse : CommonResponseDTO<AddAccountResponse.DataDTO>() {
    data class DataDTO(
        @SerializedName("status")
        val status: String
    ) : Serializable
}
