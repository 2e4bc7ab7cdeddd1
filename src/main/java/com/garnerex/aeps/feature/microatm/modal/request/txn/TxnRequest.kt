/*
 * Holds the fields of a micro ATM transaction request, which Gson reads and writes under the JSON
 * keys given in each @SerializedName annotation.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; only cardDetails has a default of null, so it is the only field that
 * can be left out when the request is built.
 */
data class TxnRequest(

    @SerializedName("tranType")
    val tranType: String?,

    @SerializedName("requestId")
    val requestId: String?,

    @SerializedName("terminalDateTime")
    val terminalDateTime: String?,

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("terminalId")
    val terminalId: String?,

    @SerializedName("terminalConditionCode")
    val terminalConditionCode: String?,

    @SerializedName("agentId")
    val agentId: String?,

    @SerializedName("partnerId")
    val partnerId: String?,

    @SerializedName("mobileNo")
    val mobileNo: String?,

    @SerializedName("cardDetails")
    val cardDetails: CardDetails? =null,
)
