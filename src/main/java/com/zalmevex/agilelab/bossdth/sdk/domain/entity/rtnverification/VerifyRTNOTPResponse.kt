/*
 * Response that Gson parses from an OTP check, giving a verified flag plus verificationId and
 * signature strings.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification

import com.google.gson.annotations.SerializedName

data class VerifyRTNOTPResponse(
    @SerializedName("verificationId") val verificationId: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("verified") val verified: Boolean
)
