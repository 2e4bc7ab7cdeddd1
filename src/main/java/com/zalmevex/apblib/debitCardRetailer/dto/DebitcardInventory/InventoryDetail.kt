package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Inventory of one card type: its cost, the unsold and still orderable quantities and whether a
 * next order is allowed, with the server's message about it.
 */
@Parcelize
data class InventoryDetail(
    @SerializedName("cardType")
    var cardType: String? = null,
    @SerializedName("cardCost")
    var cardCost: String? = null,
    @SerializedName("unsoldInventoryQty")
    var unsoldInventoryQty: Int? = null,
    @SerializedName("remainingOrderableQty")
    var remainingOrderableQty: Int? = null,
    @SerializedName("nextOrderAllowed")
    var nextOrderAllowed: String? = null,
    @SerializedName("maxOrderMessage")
    var maxOrderMessage: String? = null
) : Parcelable
