/*
 * Immutable set of user, client credential, service and timestamp strings, with the device scope
 * nested inside.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class GetOtpReq(
    val userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val scope: OtpScope
)
