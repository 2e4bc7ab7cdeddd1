/*
 * Bank name and id, read by Gson from the capitalised BankName and BankId keys.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class Bank(

    @SerializedName("BankName")
    val bankName : String,
    @SerializedName("BankId")
    val bankId: String
)
