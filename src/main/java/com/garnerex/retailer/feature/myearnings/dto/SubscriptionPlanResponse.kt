/*
 * Models the JSON body of a subscription plan response so that Gson can map it into typed objects.
 * SubscriptionPlanResponse sets the payload type of the shared CommonResponseDTO wrapper to
 * DataDTO. DataDTO nests the last and current plan records and a KPIs block, and each KPIs entry
 * is a KPIValues pair of title text and value. The classes hold no behavior and only carry parsed
 * data.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * The generic argument tells the base wrapper which type its payload holds, and the empty
 * parentheses call the base class's no-argument constructor.
 */
class SubscriptionPlanResponse :
    CommonResponseDTO<SubscriptionPlanResponse.DataDTO>() {

    /**
     * Every property is nullable and has a default, so a DataDTO can be built with no arguments.
     * Callers must null-check each field before use, including the three nested objects.
     */
    data class DataDTO(
        @field:SerializedName("subscriberType")
        val subscriberType: String? = "",
        @field:SerializedName("kpiEvaluatedFrom")
        val kpiEvaluatedFrom: String? = "",
        @field:SerializedName("footerTitleText")
        val footerTitleText: String? = "",
        @field:SerializedName("lastSubscriptionDetails")
        val lastSubscriptionDetails: LastSubscriptionPlan? = null,
        @field:SerializedName("currentSubscriptionDetails")
        val currentSubscriptionDetails: CurrentSubscriptionPlan? = null,
        @field:SerializedName("kpis")
        val kpis: KPIs? = null
    )

    /**
     * Start and end dates stay as raw strings, so any parsing or date formatting is left to the
     * code that reads them.
     */
    data class LastSubscriptionPlan(
        @field:SerializedName("subscriptionPlan")
        val subscriptionPlan: String? = "",
        @field:SerializedName("startDate")
        val startDate: String? = "",
        @field:SerializedName("endDate")
        val endDate: String? = "",
    )

    /**
     * Carries only the plan name, while LastSubscriptionPlan also holds start and end dates.
     */
    data class CurrentSubscriptionPlan(
        @field:SerializedName("subscriptionPlan")
        val subscriptionPlan: String? = ""
    )

    data class KPIs(
        @field:SerializedName("silver.current.projected.earning.for.plan.duration")
        val silverEarning: KPIValues,
        @field:SerializedName("silver.to.gold.potintial.earnings.for.plan.duration")
        val silverToGoldEarning: KPIValues,
        @field:SerializedName("silver.to.platinum.potintial.earnings.for.plan.duration")
        val silverToPlatinumEarning: KPIValues,
        @field:SerializedName("non.to.silver.multiplier")
        val silverMultiplier: KPIValues,
        @field:SerializedName("silver.to.gold.multiplier")
        val silverToGoldMultiplier: KPIValues,
        @field:SerializedName("silver.to.platinum.multiplier")
        val silverToPlatinumMultiplier: KPIValues,
        @field:SerializedName("silver.normal.commission.since.current.plan.start.date")
        val silverNormalCommission: KPIValues,
        @field:SerializedName("silver.extra.commission.since.current.plan.start.date")
        val silverExtraCommission: KPIValues,
        @field:SerializedName("gold.current.projected.earning.for.plan.duration")
        val goldEarning: KPIValues,
        @field:SerializedName("gold.to.platinum.potintial.earnings.for.plan.duration")
        val goldToPlatinumEarning: KPIValues,
        @field:SerializedName("non.to.gold.multiplier")
        val goldMultiplier: KPIValues,
        @field:SerializedName("gold.to.platinum.multiplier")
        val goldToPlatinumMultiplier: KPIValues,
        @field:SerializedName("gold.normal.commission.since.current.plan.start.date")
        val goldNormalCommission: KPIValues,
        @field:SerializedName("gold.extra.commission.since.current.plan.start.date")
        val goldExtraCommission: KPIValues,
        @field:SerializedName("platinum.current.projected.earning.for.plan.duration")
        val platinumEarning: KPIValues,
        @field:SerializedName("non.to.platinum.multiplier")
        val platinumMultiplier: KPIValues,
        @field:SerializedName("platinum.normal.commission.since.current.plan.start.date")
        val platinumNormalCommission: KPIValues,
        @field:SerializedName("platinum.extra.commission.since.current.plan.start.date")
        val platinumExtraCommission: KPIValues,
        @field:SerializedName("commission.earned.since.last.plan.expired")
        val missedNormalCommission: KPIValues,
        @field:SerializedName("earning.of.prime.users")
        val missedExtraCommission: KPIValues,
        @field:SerializedName("total.earnings.last.365.days")
        val nonXDaysCommission: KPIValues,
        @field:SerializedName("non.to.silver.potintial.earnings.last.x.days")
        val nonSilverEarning: KPIValues,
        @field:SerializedName("non.to.gold.potintial.earnings.last.x.days")
        val nonGoldEarning: KPIValues,
        @field:SerializedName("non.to.platinum.potintial.earnings.last.x.days")
        val nonPlatinumEarning: KPIValues,
    )

    /**
     * The value is a string rather than a number, so it is shown as received, and any arithmetic
     * on it needs an explicit conversion first.
     */
    data class KPIValues(
        @field:SerializedName("kpiTitleText")
        val kpiTitleText: String,
        @field:SerializedName("kpiValue")
        val kpiValue: String
    )

}
