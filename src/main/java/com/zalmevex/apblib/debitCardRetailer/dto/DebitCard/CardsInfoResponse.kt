/*
 * Gson target for the whole reply: a list of Item under data, plus one Meta.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitCard

import com.google.gson.annotations.SerializedName

data class CardsInfoResponse(
    @SerializedName("data")
    val `data`: List<Item>,
    @SerializedName("meta")
    val meta: Meta
)
