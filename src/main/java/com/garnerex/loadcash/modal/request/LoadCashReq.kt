/*
 * Holds the data for a cash load, and every field, amount included, is a String.
 */
package com.garnerex.loadcash.modal.request

data class LoadCashReq(
    val amount: String,
    val accessChannel: String,
    val customerId: String,
    val useCase: String,
    val assistedBy: AssistedBy
)
