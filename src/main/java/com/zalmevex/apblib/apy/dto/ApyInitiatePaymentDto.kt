/*
 * Immutable request body for initiating a payment; Gson writes each field under its SerializedName
 * key, and every field must be non-null at construction.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApyInitiatePaymentDto(
    @SerializedName("bioMetricData")
    val bioMetricData: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("retailerMpin")
    val retailerMpin: String,
    @SerializedName("biometricType")
    val biometricType: String,
    @SerializedName("purposeRefNo")
    val purposeRefNo: String
) : Serializable
