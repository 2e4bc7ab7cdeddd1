/*
 * Scope nested in both OTP requests, giving the use case, amount and customer.
 */
package com.garnerex.loadcash.modal.request

data class SendOTPScope(
    val useCase: String,
    val amount: String,
    val customerId: String
)
