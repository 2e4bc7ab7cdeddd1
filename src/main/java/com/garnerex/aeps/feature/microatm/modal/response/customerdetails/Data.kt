/*
 * Holds a customer's name with the Aadhaar and card numbers in masked form.
 */
package com.garnerex.aeps.feature.microatm.modal.response.customerdetails

data class Data(
    val name: String,
    val maskAadhaarNo: String,
    val maskCardNo: String
)
