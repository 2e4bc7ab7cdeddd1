/*
 * Describes one deal or offer as Gson maps it from JSON; prices and dates stay unparsed strings.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each val starts null and Gson sets it by reflection, so a key missing from the JSON leaves that
 * field null.
 */
class DealOfferData : Serializable {
    @SerializedName("bannerLink")
    val bannerLink: String? = null

    @SerializedName("dealName")
    val dealName: String? = null

    @SerializedName("dealType")
    val dealType: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    @SerializedName("infoLink")
    val infoLink: String? = null

    @SerializedName("longDescription")
    val longDescription: String? = null

    @SerializedName("price")
    val price: String? = null

    @SerializedName("shortDescription")
    val shortDescription: String? = null

    @SerializedName("startDate")
    val startDate: String? = null

    @SerializedName("topUpId")
    val topUpId: String? = null

}
