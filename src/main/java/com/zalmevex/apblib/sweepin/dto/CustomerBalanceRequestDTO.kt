package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.BiometricRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * Customer balance Request DTO.
 * Includes consentText in addition to standard biometric fields.
 */
class CustomerBalanceRequestDTO : BiometricRequestDTO() {
    /**
     * Consent text the user agreed to.
     */
    @SerializedName("consentText")
    var consentText: String = ""
}
