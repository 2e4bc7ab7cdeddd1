/*
 * Gson model mapping JSON keys POS and CUST to nullable strings.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

data class Declarations(
    @SerializedName("POS")
    val pOS: String? = null,
    @SerializedName("CUST")
    val cUST: String? = null
)
