/*
 * Holds the data block of an OTP reply; only expiresIn is non-null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.otp

data class Data(
    val token: String?,
    val tokenType: String?,
    val expiresIn: String,
    val authChallengeURI: String?
)
