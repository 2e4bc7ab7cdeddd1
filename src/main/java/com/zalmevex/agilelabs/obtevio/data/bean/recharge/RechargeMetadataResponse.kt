/*
 * Gson target for recharge metadata: a cache key and a map of promotion offers keyed by string.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * rechargeMap reads the JSON key "rechargeMetadata" and stays null without it.
 */
@Parcelize
data class RechargeMetadataResponse(

    @SerializedName("rechargeMetadataCacheKey")
    var rechargeMetadataCacheKey: String? = null,

    @SerializedName("rechargeMetadata")
    var rechargeMap: HashMap<String, PromotionOfferData>? = null

) : Parcelable
