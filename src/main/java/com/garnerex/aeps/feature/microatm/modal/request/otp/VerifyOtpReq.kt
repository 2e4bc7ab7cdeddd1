/*
 * Carries the same credentials, timestamp and scope as GetOtpReq, plus an otp string.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class VerifyOtpReq(
    private var userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val otp: String,
    val scope: OtpScope
)
