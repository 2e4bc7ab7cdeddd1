/*
 * Holds msisdn, OTP code and token; all three are required non-null strings.
 */
package com.android.postpaid_jk.beans

data class TOCVerifyOtpRequest(
    var msisdn: String,
    var otpCode: String,
    var otpToken: String
)
