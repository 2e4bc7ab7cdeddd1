/*
 * Holds an OTP response's token, token type, expiry and challenge URI, each defaulting to null.
 */
package com.garnerex.loadcash.modal.response.otp

data class Data(
    val token: String? = null,
    val tokenType: String? = null,
    val expiresIn: Double? = null,
    val authChallengeURI: String? = null
)
