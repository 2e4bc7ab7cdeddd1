/*
 * Sales count and amount. The defaults of 0 and "0.00" apply when the object is built directly in
 * Kotlin.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

data class SalesAmountResponseDto(

    @SerializedName("count")
    val count: Long? = 0,

    @SerializedName("amount")
    val amount: String? = "0.00",
)
