/*
 * Holds the order id and milestone lists of a tracked inbox order response, all nullable.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

data class TrackInboxResponse(
    val orderId: String? = null,
    val orderMilestoneData: List<MilestoneData>? = null,
    val orderData: List<OrderItemMilestoneData>? = null
)
