/*
 * Holds a token, its type, expiry as text, and challenge URI.
 */
package com.garnerex.aeps.feature.microatm.modal.response.biometric

data class Data (
    val token: String,
    val tokenType: String,
    val expiresIn: String,
    val authChallengeURI : String,
)
