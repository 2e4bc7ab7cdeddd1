package com.garnerex.retailer.feature.retlinkQR.dto

import com.google.gson.annotations.SerializedName

/**
 * The scanned QR standee code with the retailer's number and login location.
 */
data class ValidateQrRequestDTO(
    @SerializedName("qrString")
    val qrString: String,
    @SerializedName("retailerNumber")
    val retailerNumber: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
)
