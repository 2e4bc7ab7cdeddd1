/*
 * A parcelable OTP verification body with feSessionId, OTP code and verification token. Unlike in
 * OtpRequest, customerNumber is a String, though it still maps to mobileNumber.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOTPRequest(
    @SerializedName("feSessionId")
    var feSessionId: String? = null,
    @SerializedName("mobileNumber")
    var customerNumber: String? = null,
    @SerializedName("otpCode")
    var otpCode: String? = null,
    @SerializedName("verificationToken")
    var verificationToken: String? = null
) : Parcelable
