/*
 * Gson maps the reply's "meta" and "data" objects onto this type.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import com.google.gson.annotations.SerializedName

data class OrderHistoryDownloadResponse(
    @SerializedName("meta")
    val meta: MetaItem,
    @SerializedName("data")
    val data: Data
)
