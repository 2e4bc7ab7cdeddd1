/*
 * Typed subscription-price response whose payload lists the available plans, an optional upgrade
 * plan and its upgraded price as a string.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SubscriptionPriceResponse : CommonResponseDTO<SubscriptionPriceResponse.DataDTO>() {

    /**
     * All three fields are nullable and default to null, so callers must handle any of them
     * missing.
     */
    data class DataDTO(
        @SerializedName("subscriptions")
        val subscriptions: List<PlanData>? = null,
        @SerializedName("upgradeSubscriptionPlan")
        val subscriptionPlanUpgrade: PlanData? = null,
        @SerializedName("upgradedSubscriptionPrice")
        val upgradedSubscriptionPrice: String? = null
    )

    /**
     * One plan; ids and prices are kept as strings, not numbers.
     */
    data class PlanData(
        @SerializedName("subscriptionId")
        val subscriptionId: String,
        @SerializedName("subscriptionName")
        val subscriptionName: String,
        @SerializedName("subscriptionPrice")
        val subscriptionPrice: String
    )
}
