/*
 * Pairs an interaction id with an OTP type; either may be null.
 */
package com.zalmevex.reverification.data.bean

data class OtpRequestId (
    val interactionId: String?,
    val otpType: String?
)
