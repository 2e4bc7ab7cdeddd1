/*
 * Wraps the OTP data block with a Meta block and a non-null hash string.
 */
package com.garnerex.aeps.feature.microatm.modal.response.otp

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class OtpResponse(
    val data: Data,
    val meta: Meta,
    val hash: String
)
