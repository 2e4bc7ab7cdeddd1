/*
 * Verify-OTP result with the same Data and Meta shape as SendOTPRes.
 */
package com.garnerex.loadcash.modal.response.otp

data class VerifyOTPRes(
    val data: Data,
    val meta: Meta
)
