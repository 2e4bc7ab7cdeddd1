/*
 * Describes one product line of an order summary as Gson reads it: identifiers, name, offer code,
 * prices, one-time fees and a commitment message, all as nullable strings.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpDetailVO(
    @Expose
    @SerializedName("priceWithTax")
    var priceWithTax: String? = null,
    @Expose
    @SerializedName("upFrontPrice")
    var upFrontPrice: String? = null,
    @Expose
    @SerializedName("productId")
    var productId: String? = null,
    @Expose
    @SerializedName("productName")
    var productName: String? = null,
    @Expose
    @SerializedName("offerCode")
    var offerCode: String? = null,
    @Expose
    @SerializedName("componentId")
    var componentId: String? = null,
    @Expose
    @SerializedName("stbFee")
    var stbFee: String? = null,
    @Expose
    @SerializedName("installationFee")
    var installationFee: String? = null,
    @Expose
    @SerializedName("activationFee")
    var activationFee: String? = null,
    @Expose
    @SerializedName("minCommitmentDisplayMessage")
    var minCommitmentDisplayMessage: String? = null
)
