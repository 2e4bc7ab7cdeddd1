/*
 * Request body with non-null rtn and cardGroup, serialized under identical JSON keys.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer

import com.google.gson.annotations.SerializedName

data class SegmentedOfferRequest(
    @SerializedName("rtn")
    var rtn: String,
    @SerializedName("cardGroup")
    var cardGroup: String
)
