/*
 * Gson-mapped response whose data payload carries a single distributor number, read from the
 * "distNumber" JSON field.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class DistributorNumResponseDTO :  CommonResponseDTO<DistributorNumResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("distNumber")
        val distNumber:String //Distributor Num
    )
}
