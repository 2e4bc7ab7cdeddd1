/*
 * Gson target for the validation reply, holding its meta and data sections.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class ValidateCardResponse(
    @SerializedName("meta")
    val meta: Meta,

    @SerializedName("data")
    val data: DataItem,
)
