/*
 * Describes one order item by its id, line of business, plan, form number, connection type and
 * selected number, all nullable strings.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import java.io.Serializable

/**
 * The first four fields default to null, but the last two have no default, so every caller must
 * pass them, even as null.
 */
data class MilestoneOrderKey(

    val orderItemId: String? = null,

    val orderItemLob: String? = null,

    val orderItemPlan: String? = null,

    val orderItemCafNumber: String? = null,

    val orderItemConnectionType: String?,

    val orderItemSelectedNumber: String?

) : Serializable
