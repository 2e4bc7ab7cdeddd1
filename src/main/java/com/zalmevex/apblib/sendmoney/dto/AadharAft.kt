package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Reply to the AFT Aadhaar lookup, parsed as is: the meta block and the customer's Aadhaar number
 * with its reference number.
 */
data class AadharAft(
    @SerializedName("meta") val meta: Meta?,
    @SerializedName("data") val data: AadharAftData?
) {
    data class AadharAftData(
        @SerializedName("aadharNumber") val aadharNumber: String?,
        @SerializedName("refNumber") val refNumber: String?
    )
}
