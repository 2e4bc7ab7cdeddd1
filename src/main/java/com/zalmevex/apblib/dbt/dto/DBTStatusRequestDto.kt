package com.zalmevex.apblib.dbt.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson body of the DBT (Aadhaar seeding) status check: the biometric modality, whether an RD
 * service is installed, the action and flow, and the customer and session ids.
 */
data class DBTStatusRequestDto(
    @SerializedName("modality") val modality: String,
    @SerializedName("isRdServiceExist") val isRdServiceExist: String,
    @SerializedName("isAmountOnly") val isAmountOnly: String,
    @SerializedName("upiAction") val upiAction: String,
    @SerializedName("flowName") val flowName: String,
    @SerializedName("customerID") val customerID: String,
    @SerializedName("contentID") val contentID: String,
    @SerializedName("appVersionCode") val appVersionCode: String,
    @SerializedName("channel") val channel: String
)
