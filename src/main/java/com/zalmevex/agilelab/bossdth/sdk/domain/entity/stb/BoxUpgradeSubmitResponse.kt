/*
 * Holds a box-upgrade submission result: an order id, a recharge amount, and a failure flag.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields have defaults, so the no-argument form yields nulls and false.
 */
data class BoxUpgradeSubmitResponse(
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null,
    var rechargeAmount: String? = null,
    var isCustomerBalanceCheckApiFailed: Boolean = false
) : Serializable
