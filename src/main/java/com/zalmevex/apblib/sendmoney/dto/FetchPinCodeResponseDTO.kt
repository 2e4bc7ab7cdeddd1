/*
 * Holds the city and state returned for a pincode lookup, passing DataDTO to CommonResponseDTO as
 * its type argument.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class FetchPinCodeResponseDTO : CommonResponseDTO<FetchPinCodeResponseDTO.DataDTO>() {

    data class DataDTO(

        @field:SerializedName("city")
        val city: String,

        @field:SerializedName("state")
        val state: String
    )
}
