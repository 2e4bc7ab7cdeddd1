/*
 * Request body with a customer id and a pin sent under the key mpin.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.google.gson.annotations.SerializedName

data class ShopAddressEditRequest(

    @SerializedName("mpin")
    val pin: String,
    @SerializedName("customerId")
    val custId: String

)
