package com.zalmevex.apblib.sweepin.dto

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for customer verification request.
 *
 * @property customerId Id of the customer to verify
 * @property ver Version of the API
 * @property channel Channel through which the request is made
 * @property otpCode OTP code
 * @property verToken Verification token
 * @property feSessionId Session ID
 * @property langId Customer's language ID
 */
data class VerifyCustomerRequestDTO(
    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("ver")
    val ver: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("otpCode")
    val otpCode: String? = null,

    @SerializedName("verToken")
    val verToken: String? = null,

    @SerializedName("feSessionId")
    val feSessionId: String? = null,

    @SerializedName("langId")
    val langId: String? = null
)
