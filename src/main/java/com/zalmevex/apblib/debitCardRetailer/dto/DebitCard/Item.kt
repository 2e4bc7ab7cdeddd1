/*
 * One card entry, filled by Gson from the annotated keys; a missing key leaves a non-null String
 * field holding null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitCard

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("name")
    val name: String,
    @SerializedName("networkType")
    val networkType: String,
    @SerializedName("partnerName")
    val partnerName: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("productCode")
    val productCode: String
)
