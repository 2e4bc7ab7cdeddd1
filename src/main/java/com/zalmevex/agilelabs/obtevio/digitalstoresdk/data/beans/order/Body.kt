/*
 * Holds an order id and a transaction id, mapped by Gson to the orderId and transactionId JSON
 * keys; both may be null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("orderId")
    @Expose
    val orderId: String? = null,
    @SerializedName("transactionId")
    @Expose
    val transactionId: String? = null
)
