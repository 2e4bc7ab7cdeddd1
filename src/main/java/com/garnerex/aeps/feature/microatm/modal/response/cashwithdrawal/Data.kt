/*
 * Holds the customer name carried in ValidateCustResponse's data block.
 */
package com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal

data class Data(
    val customerName : String
)
