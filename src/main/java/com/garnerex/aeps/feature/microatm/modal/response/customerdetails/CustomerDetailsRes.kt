/*
 * Pairs a customer-details Data payload with the shared Meta block as one response.
 */
package com.garnerex.aeps.feature.microatm.modal.response.customerdetails

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class CustomerDetailsRes(
    val data: Data,
    val meta: Meta,
)
