/*
 * Request body for a payment-hub call, combining biometric capture, customer and insurance
 * identifiers, the retailer MPIN and consent.
 */
package com.zalmevex.apblib.pmsby.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a non-null String, and each JSON key matches its property name.
 */
data class PmsbyPayHubRequestDto(
    @SerializedName("bioMetricData")
    val bioMetricData: String,
    @SerializedName("biometricType")
    val biometricType: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("insuranceId")
    val insuranceId: String,
    @SerializedName("insuranceProductId")
    val insuranceProductId: String,
    @SerializedName("retailerMpin")
    val retailerMpin: String,
    @SerializedName("biometricConsent")
    val biometricConsent: String
) : Serializable
