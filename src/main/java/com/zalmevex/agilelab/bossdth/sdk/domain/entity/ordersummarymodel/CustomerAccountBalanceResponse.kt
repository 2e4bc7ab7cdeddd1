/*
 * Holds one nullable string that Gson maps from the JSON key accountBalance; it defaults to null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerAccountBalanceResponse(

    @field:SerializedName("accountBalance")
    var accountBalance: String? = null,
): Serializable
