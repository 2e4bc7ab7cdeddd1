/*
 * Gson-mapped response whose generic CommonResponseDTO payload is bound to
 * CustomerJunkResponseDTO, so its data deserializes as one meta block holding a code, a
 * description and an integer status.
 */
package com.zalmevex.apblib.sendmoney.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CustomerJunkResponse :CommonResponseDTO<CustomerJunkResponse.CustomerJunkResponseDTO>(){

    data class CustomerJunkResponseDTO(
        @SerializedName("meta")
        val meta: JunkMeta
    )

    data class JunkMeta(
        @SerializedName("code")
        val code: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("status")
        val status: Int
    )

}
