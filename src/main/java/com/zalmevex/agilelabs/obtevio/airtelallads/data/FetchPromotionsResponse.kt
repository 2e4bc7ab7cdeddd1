/*
 * Promotions reply that Gson maps, pairing an account id with its promotion list. Parcelize lets
 * it travel through Android bundles.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FetchPromotionsResponse(
    @SerializedName("apbAccountId")
    var apbAccountId: String?,
    @SerializedName("promotions")
    var promotions: List<Promotion>?
): Parcelable
