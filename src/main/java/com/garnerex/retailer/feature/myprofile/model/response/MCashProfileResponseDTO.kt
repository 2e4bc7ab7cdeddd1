/*
 * Wraps a response whose data section holds two String fields, read by Gson from the keys
 * mcashBurntToday and maxUsecaseMonth.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class MCashProfileResponseDTO : CommonResponseDTO<MCashProfileResponseDTO.DataDTO>() {


    data class DataDTO(
        @SerializedName("mcashBurntToday") val mcashBurntToday: String,
        @SerializedName("maxUsecaseMonth") val maxUsecaseMonth: String
    )

}
