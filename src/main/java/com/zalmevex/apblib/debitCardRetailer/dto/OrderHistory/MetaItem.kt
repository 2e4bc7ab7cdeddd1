/*
 * Gson-mapped status entry; data is typed Any?, so Gson fills it with whatever JSON value arrives
 * (map, list, number, string) or null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.google.gson.annotations.SerializedName

data class MetaItem(
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: Int,
    @SerializedName("description") val description: String,
    @SerializedName("messageText") val messageText: String?,
    @SerializedName("data") val data: Any?
)
