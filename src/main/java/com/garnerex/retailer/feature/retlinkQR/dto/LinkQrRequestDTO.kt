package com.garnerex.retailer.feature.retlinkQR.dto

import com.google.gson.annotations.SerializedName

/**
 * Links the validated QR to the retailer with the token the validation returned.
 */
data class LinkQrRequestDTO(
    @SerializedName("linkToken")
    val linkToken: String?
)
