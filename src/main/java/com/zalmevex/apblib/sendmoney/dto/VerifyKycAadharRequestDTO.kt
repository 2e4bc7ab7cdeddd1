/*
 * Holds the request for verifying KYC against an Aadhaar number, extending BiometricRequestDTO.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.BiometricRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * Only consentTaken is non-nullable, so callers must always supply it, and the JSON key customerID
 * differs in case from the property.
 */
data class VerifyKycAadharRequestDTO(
    @SerializedName("customerID") var customerId: String?,
    @SerializedName("authToken") var authToken: String?,
    @SerializedName("aadhaarNum") var aadhaarNum: String?,
    @SerializedName("consentTaken") var consentTaken: String,
    @SerializedName("userIdentifierType") var userIdentifierType: String?,
    @SerializedName("biometricType") var biometricType: String?
) : BiometricRequestDTO() {
}
