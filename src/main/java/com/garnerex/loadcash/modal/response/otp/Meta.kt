/*
 * Carries an OTP response's code, description and integer status, all non-null.
 */
package com.garnerex.loadcash.modal.response.otp

data class Meta(
    val code: String,
    val description: String,
    val status: Int
)
