/*
 * One entry of Request.serviceOrderItems: a serviceId, a provisionSi string and nested
 * PaymentDetails and ServiceOrderMeta, all nullable and mapped by Gson.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceOrderItem(
    @Expose @SerializedName("paymentDetails") var paymentDetails: PaymentDetails?=null,
    @Expose @SerializedName("provisionSi") var provisionSi: String? = null,
    @Expose @SerializedName("serviceId") var serviceId: String? = null,
    @Expose @SerializedName("serviceOrderMeta") var serviceOrderMeta: ServiceOrderMeta? = null
)
