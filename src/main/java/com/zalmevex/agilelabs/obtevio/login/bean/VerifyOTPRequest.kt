/*
 * Carries an otp and its otpToken under identical JSON keys. Both are nullable and default to
 * null, and the class is parcelable.
 */
package com.zalmevex.agilelabs.obtevio.login.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerifyOTPRequest(
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("otpToken")
    var otpToken: String? = null
) : Parcelable
