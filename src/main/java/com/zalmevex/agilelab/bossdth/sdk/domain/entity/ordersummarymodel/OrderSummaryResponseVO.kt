/*
 * Holds an order summary read by Gson: totals and channel counts as nullable strings, plus line
 * items grouped under string keys as lists of TopUpDetailVO.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSummaryResponseVO(
    @Expose
    @SerializedName("totalPrice")
    var totalPrice: String? = null,
    @Expose
    @SerializedName("totalMonthlyRental")
    var totalMonthlyRental: String? = null,
    @Expose
    @SerializedName("totalUpfrontDeduction")
    var totalUpfrontDeduction: String? = null,
    @SerializedName("orderExecutionId")
    var orderExecutionId: String? = null,
    @SerializedName("channelScore")
    var channelScore: String? = null,
    @SerializedName("hdChannelCount")
    var hdChannelCount: String? = null,
    @SerializedName("sdChannelCount")
    var sdChannelCount: String? = null,
    @SerializedName("existingNcf")
    var existingNcf: String? = null,
    @Expose
    @SerializedName("orderSummaryDetails")
    var orderSummaryDetails: Map<String, List<TopUpDetailVO>>? = null
)
