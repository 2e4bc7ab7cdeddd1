/*
 * Has the same fields as SendOTPReq plus the otp string, and reuses SendOTPScope as its scope.
 */
package com.garnerex.loadcash.modal.request

data class VerifyOTPReq(
    val userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val otp: String,
    val scope: SendOTPScope
)
