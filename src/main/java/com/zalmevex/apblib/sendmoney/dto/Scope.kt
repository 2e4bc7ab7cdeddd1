/*
 * Gson-mapped pair of channel and customer id, both non-null strings.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class Scope(
    @SerializedName("channel")
    val channel: String,

    @SerializedName("customerId")
    val customerId: String
)
