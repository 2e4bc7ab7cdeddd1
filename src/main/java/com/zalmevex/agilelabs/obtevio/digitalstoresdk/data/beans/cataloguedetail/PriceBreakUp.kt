/*
 * Splits a price into a base subscription price, a convenience fee, and nested Tax and Commission
 * objects.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Nothing here sums these parts, so callers that need a total must add them up and handle null in
 * every field.
 */
data class PriceBreakUp(
        @field:SerializedName("baseSubscriptionPrice")
        @field:Expose
        var baseSubscriptionPrice: Double? = null,
        @field:SerializedName("convenienceFee")
        @field:Expose
        var convenienceFee: Double? = null,
        @field:SerializedName("tax")
        @field:Expose
        var tax: Tax? = null,
        @field:SerializedName("commission")
        @field:Expose
        var commission: Commission? = null

):BaseResponseVO()
