/*
 * Builds the customer eKYC request body, pairing biometric type and consent fields, all strings,
 * with one nested CustomerEkycPidBlock.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerEkycRequest(
    @SerializedName("biometricType")
    val biometricType: String,
    @SerializedName("consentTaken")
    val consentTaken: String,
    @SerializedName("consentRef")
    val consentRef: String,
    @SerializedName("pidBlock")
    val pidBlock: CustomerEkycPidBlock
)
