/*
 * Gson-mapped holder for a single response field named message.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    val message: String
)
