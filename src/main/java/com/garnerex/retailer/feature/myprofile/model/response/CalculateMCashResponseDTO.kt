/*
 * Wraps a response whose data section carries one field, read by Gson from the key mcashPredicted
 * into a String.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CalculateMCashResponseDTO : CommonResponseDTO<CalculateMCashResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("mcashPredicted") val mCashPredicted: String
    )

}
