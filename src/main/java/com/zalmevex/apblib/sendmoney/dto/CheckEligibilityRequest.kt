package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson body of the AFT eligibility check; its feSessionId also goes into the request headers.
 */
data class CheckEligibilityRequest(
    @SerializedName("feSessionId")
    val feSessionId: String
)
