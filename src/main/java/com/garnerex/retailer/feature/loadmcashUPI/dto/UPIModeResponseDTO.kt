/*
 * Gson-mapped response whose data holds one nullable url string, so callers must handle a missing
 * url.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class UPIModeResponseDTO : CommonResponseDTO<UPIModeResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("url")
        val url: String?
    )

}
