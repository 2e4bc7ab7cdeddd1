/*
 * Holds a customer's mobile and Aadhaar numbers with the dmtRedirectedCustomer flag.
 */
package com.zalmevex.apblib.sendmoney.dto

data class SbaOnboardingPayload(
    val dmtRedirectedCustomer: Boolean,
    val customerMobNo: String,
    val customerAadhaarNo: String
)
