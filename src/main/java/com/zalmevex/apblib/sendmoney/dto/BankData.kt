/*
 * Holds bank downtime status and a timestamp; bankDownResponse starts as an empty BankDown when
 * built in code.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BankData(
    @SerializedName("bankDownResponse")
    var bankDownResponse: BankDown? = BankDown(),

    @SerializedName("timestamp")
    var timestamp: String? = null,
)
