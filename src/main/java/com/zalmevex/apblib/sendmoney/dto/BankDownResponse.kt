/*
 * Gson target for a bank-status reply, filled from its "data" and "meta" keys.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BankDownResponse(
    @SerializedName("data")
    val bankData: BankData? = null,
    @SerializedName("meta")
    val bankMeta: BankMeta? = null
)
