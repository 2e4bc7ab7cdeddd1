/*
 * Groups an item's pricing: the original and discounted prices, the Discount applied, and a
 * PriceBreakUp of the components.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * discountedPrice is read as its own JSON value and is not derived from originalPrice and
 * discount, so the three are never checked against each other.
 */
data class PricingDetails(
        @field:SerializedName("discount")
        @field:Expose
        var discount: Discount? = null,
        @field:SerializedName("discountedPrice")
        @field:Expose
        var discountedPrice: Double? = null,
        @field:SerializedName("originalPrice")
        @field:Expose
        var originalPrice: Double? = null,
        @field:SerializedName("priceBreakUp")
        @field:Expose
        var priceBreakUp: PriceBreakUp? = null

):BaseResponseVO()
