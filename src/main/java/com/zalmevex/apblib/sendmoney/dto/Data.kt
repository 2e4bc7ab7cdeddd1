/*
 * Pairs an rrn with an enquiredName, each bound to its same-named JSON key.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("rrn")
    val rrn: String,
    @SerializedName("enquiredName")
    val enquiredName: String
)
