/*
 * Wraps a send-OTP result as the OTP Data plus its Meta, both required.
 */
package com.garnerex.loadcash.modal.response.otp

data class SendOTPRes(
    val data: Data,
    val meta: Meta
)
