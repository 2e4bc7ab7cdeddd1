/*
 * Bundles the msisdn, the entered otpCode and an otpToken for OTP verification, the token using
 * the same key BMDOTPSendResponse reads.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BMDOTPVerifyRequest(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("otpCode")
    var otpCode: String? = null,
    @SerializedName("otpToken")
    var otpToken: String? = null,
) : Parcelable
