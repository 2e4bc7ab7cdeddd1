/*
 * Holds the nullable string fields of a set-PIN request for Gson, which writes each under its
 * SerializedName key.
 */
package com.garnerex.aeps.feature.microatm.modal.request.setpin

import com.google.gson.annotations.SerializedName

/**
 * The customerMobileNo property maps to the JSON key customerNo, not to its own name.
 */
data class SetPINReq(
    @SerializedName("agentId")
    val agentId: String?,
    @SerializedName("cardNo")
    val cardNo: String?,
    @SerializedName("maskCardNo")
    val maskCardNo: String?,
    @SerializedName("ksn")
    val ksn: String?,
    @SerializedName("pinData")
    val pinData: String?,
    @SerializedName("customerNo")
    val customerMobileNo: String?,
    @SerializedName("partnerId")
    val partnerId: String?,
    @SerializedName("terminalId")
    val terminalId: String?,
    @SerializedName("requestId")
    val requestId: String?
)
