/*
 * Describes one segmented offer as mapped by Gson; each SerializedName matches its property name,
 * and every field is a nullable String, price and validity included.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable for java.io serialization; JSON keys that are absent leave fields at
 * their null defaults.
 */
data class SegmentedOffer(

    @SerializedName("offerId")
    var offerId: String? = null,
    @SerializedName("tariffId")
    var tariffId: String? = null,
    @SerializedName("tariffDesc")
    var tariffDesc: String? = null,
    @SerializedName("stbType")
    var stbType: String? = null,
    @SerializedName("validity")
    var validity: String? = null,
    @SerializedName("priceWithTax")
    var priceWithTax: String? = null,
    @SerializedName("offerType")
    var offerType: String? = null

    ) : Serializable
