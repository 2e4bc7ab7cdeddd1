/*
 * Holds cashback title and descriptions together with a list of SegmentedOffer entries; it is the
 * payload type inside CustomerAccountAndSegmentedOfferResponse.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The offer list stays null, not empty, when its key is missing.
 */
data class SegmentedOfferData(
    @SerializedName("cashbackTitle")
    var cashbackTitle: String? = null,
    @SerializedName("cashbackDescription")
    var cashbackDescription: String? = null,
    @SerializedName("cashbackSubDescription")
    var cashbackSubDescription: String? = null,

    @SerializedName("segmentedOffers")
    var segmentedOffers: List<SegmentedOffer>?=null,

    ) : Serializable
