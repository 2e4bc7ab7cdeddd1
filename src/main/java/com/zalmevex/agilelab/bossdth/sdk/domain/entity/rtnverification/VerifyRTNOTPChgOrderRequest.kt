/*
 * Request data for an OTP check, with all five fields nullable and sent under the JSON keys in
 * each annotation.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyRTNOTPChgOrderRequest(
    @SerializedName("otp") val otp: String?,
    @SerializedName("otpToken") val otpToken: String?,
    @SerializedName("otpOperation") val otpOperation: String?,
    @SerializedName("rtn") val rtn: String?,
    @SerializedName("rtn2") val rtn2: String?
) : Parcelable
