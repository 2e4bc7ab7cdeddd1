/*
 * Holds a customer id, nested as assistedBy inside LoadCashReq.
 */
package com.garnerex.loadcash.modal.request

data class AssistedBy(
    val custId: String
)
