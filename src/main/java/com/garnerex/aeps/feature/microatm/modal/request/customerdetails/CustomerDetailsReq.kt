/*
 * Pairs a mobile number with a masked card number, which Gson maps to mobileNo and maskCardNo.
 */
package com.garnerex.aeps.feature.microatm.modal.request.customerdetails

import com.google.gson.annotations.SerializedName

data class CustomerDetailsReq(
    @SerializedName("mobileNo") val mobileNo: String,
    @SerializedName("maskCardNo") val maskCardNo: String,
)
