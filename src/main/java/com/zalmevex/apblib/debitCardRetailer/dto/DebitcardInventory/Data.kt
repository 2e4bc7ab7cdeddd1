/*
 * Inventory payload that Gson fills by annotated key. Every property defaults to null, so a
 * missing key stays null, and @Parcelize generates the code to pass it between Android components.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    @SerializedName("totalUnsoldInventoryQty")
    var totalUnsoldInventoryQty: Int? = null,
    @SerializedName("inventoryDetails")
    var inventoryDetails: List<InventoryDetail>? = null,
    @SerializedName("retailerAddress")
    var retailerAddress: RetailerAddress? = null,
    @SerializedName("nextOrderAllowed")
    var nextOrderAllowed: String? = null,
    @SerializedName("maxOrderMessage")
    var maxOrderMessage: String? = null,
    @SerializedName("maxOrderableQty")
    var maxOrderableQty: String? = null
) : Parcelable {
    companion object {
        /**
         * It is not a constructor property, so Parcelize leaves it out of the parcel.
         */
        private const val serialVersionUID = -3724024900285764328L
    }
}
