package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson request body carrying the customer's Aadhaar number, with the session id when the caller
 * has one.
 */
data class AadhaarEligibilityRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("feSessionId")
    val feSessionId: String? = null
)
