/*
 * Carries the scanned QR text to the server as the JSON field qrString.
 */
package com.garnerex.retailer.feature.adddevice.dto

import com.google.gson.annotations.SerializedName

data class AddDeviceRequestDTO(
    @SerializedName("qrString")
    val qrString: String
)
