/*
 * Holds an OTP send request with client credentials, a timestamp string and a SendOTPScope.
 */
package com.garnerex.loadcash.modal.request

data class SendOTPReq(
    val userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val scope: SendOTPScope
)
