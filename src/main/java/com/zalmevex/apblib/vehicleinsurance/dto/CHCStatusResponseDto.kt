/*
 * Gson model of a status reply whose data holds only the productId read from the JSON key
 * productId.
 */
package com.zalmevex.apblib.vehicleinsurance.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CHCStatusResponseDto : CommonResponseDTO<CHCStatusResponseDto.DataDTO>() {
    data class DataDTO(
        @SerializedName("productId")
        var productId: String? = null
    )
}
