/*
 * Gson request body for sending an OTP, pairing the session id and customer number with the
 * aftEligible flag and an update type; every field must be non-null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class SBASendOtpRequestDTO(
    @SerializedName("feSessionId")
    val feSessionId: String,

    @SerializedName("aftEligible")
    val aftEligible: Boolean,

    @SerializedName("custMsisdn")
    val custMsisdn: String,

    @SerializedName("updateCustType")
    val updateCustType: String
)
