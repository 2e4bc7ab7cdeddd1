/*
 * Gson model for a consent OTP request: the same otpId and token as Body, plus an operation name
 * and the OTP code itself.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DSConsentOTPRequest(
    @Expose
    @SerializedName("otpId")
    var otpId: OtpId? = null,
    @Expose
    @SerializedName("operation")
    var operation: String? = null,
    @Expose
    @SerializedName("otp")
    var otp: String? = null,
    @Expose
    @SerializedName("token")
    var token: String? = null
)
