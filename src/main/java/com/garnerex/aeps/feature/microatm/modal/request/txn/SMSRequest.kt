/*
 * Wraps one required request id as the whole body of an SMS request.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

data class SMSRequest(
    val requestId : String
)
