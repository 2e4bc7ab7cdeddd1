/*
 * Gson request body with three non-null strings: the otp, its otpToken and the rtn.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification

import com.google.gson.annotations.SerializedName

data class VerifyRTNOTPRequest(
    @SerializedName("otp") val otp: String,
    @SerializedName("otpToken") val otpToken: String,
    @SerializedName("rtn") val rtn: String)
