/*
 * Bank name and id, mapped from the BankName and BankId JSON keys.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class BankResponseDto (
    @SerializedName("BankName")
    val bankName : String,
    @SerializedName("BankId")
    val bankId: String,
)
