/*
 * Wraps the offer list, though Gson can still leave roffers null when the key is missing.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer

import com.google.gson.annotations.SerializedName

data class ROfferResponseVO(
    @SerializedName("roffers")
    val roffers: List<RofferVO>
)
