/*
 * Pairs a customer's mobile number with card details, and either may be left null.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("mobileNo")
    val mobileNo: String? = null,
    @SerializedName("cardDetails")
    val cardDetails: CardDetails? = null
)
