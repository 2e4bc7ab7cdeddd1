package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The retailer's delivery address for card orders; any line may be missing (null).
 */
@Parcelize
data class RetailerAddress(
    @SerializedName("line1")
    var line1: String? = null,
    @SerializedName("line2")
    var line2: String? = null,
    @SerializedName("line3")
    var line3: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("zip")
    var zip: String? = null
) : Parcelable
