/*
 * Top-level order request body that Gson serializes under the annotated keys, nesting OrderMeta,
 * OrderPaymentDetails and a list of ServiceOrderItem objects.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the parts it needs.
 */
data class Request(
    @Expose @SerializedName("channel") var channel: String?=null,
    @Expose @SerializedName("loggedInSi") var loggedInSi: String?=null,
    @Expose @SerializedName("orderMeta") var orderMeta: OrderMeta? = null,
    @Expose @SerializedName("orderPaymentDetails") var orderPaymentDetails: OrderPaymentDetails? = null,
    @Expose @SerializedName("serviceOrderItems") var serviceOrderItems: List<ServiceOrderItem>? = null
)
