/*
 * Wraps a single device id so that it nests as its own scope object.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class OtpScope(
    val deviceId: String
)
