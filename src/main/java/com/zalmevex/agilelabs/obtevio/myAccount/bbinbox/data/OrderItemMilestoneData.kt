/*
 * Pairs an order item id with its milestone list; both may be null.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

data class OrderItemMilestoneData(

    val orderItemId: String?=null,

    val orderItemMilestoneData: List<MilestoneData>? = null

)
