/*
 * Holds seven optional lists of PackTariffInfo, one per JSON key, with each property named exactly
 * as its serialized key.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every list is nullable, so callers must null-check each one before iterating.
 */
data class CustomerPackInfo(
    @SerializedName("ABP")
    val ABP: MutableList<PackTariffInfo>?,
    @SerializedName("ALP")
    val ALP: MutableList<PackTariffInfo>?,
    @SerializedName("BBP")
    val BBP: MutableList<PackTariffInfo>?,
    @SerializedName("IDV")
    val IDV: MutableList<PackTariffInfo>?,
    @SerializedName("NCF")
    val NCF: MutableList<PackTariffInfo>?,
    @SerializedName("VAS")
    val VAS: MutableList<PackTariffInfo>?,
    @SerializedName("PPV")
    val PPV: MutableList<PackTariffInfo>?
): Serializable
