/*
 * Gson reads the JSON keys balance and threshold into these two string fields.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import com.google.gson.annotations.SerializedName

data class RetailerLapuBalanceResponse(
    @SerializedName(value = "balance")
    val currentBalance:String,
    @SerializedName(value = "threshold")
    val thresholdBalance:String
)
