/*
 * Gson request body where only feSessionId is required; the other fields default to null, which
 * Gson's default settings leave out of the JSON.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class AadharRequest(
    @SerializedName("aadharRefId")
    val aadharRefId: String? = null,
    @SerializedName("feSessionId")
    val feSessionId: String,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("aftRegistered")
    val aftRegistered: Boolean? = null,
    @SerializedName("mca")
    val mca: String? = null
)
