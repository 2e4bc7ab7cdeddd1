package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCard.Meta
import com.google.gson.annotations.SerializedName

/**
 * Current card inventory of the retailer: the meta block and the inventory data.
 */
data class DebitCardInventoryResponse(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: Data? = null
)
