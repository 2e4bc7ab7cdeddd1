package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.BiometricRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * Sweep-In Request DTO.
 */
class SweepInRequestDTO : BiometricRequestDTO() {

    /**
     * Amount to be transferred.
     */
    @SerializedName("amount")
    var amount: Double = 0.0

    /**
     * Consent text presented to the user.
     */
    @SerializedName("consentText")
    var consentText: String = ""
}
