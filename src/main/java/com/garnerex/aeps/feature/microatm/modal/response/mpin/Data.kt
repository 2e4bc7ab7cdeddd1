/*
 * Holds a token, its tokenType and expiresIn, each nullable and defaulting to null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.mpin

data class Data(
    val tokenType: String? = null,
    val token: String? = null,
    val expiresIn: Long? = null
)
