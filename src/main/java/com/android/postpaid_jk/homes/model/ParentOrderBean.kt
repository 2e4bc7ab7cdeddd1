/*
 * Describes one parent order in the inbox: customer details, channel, its id and its nested
 * sub-orders, all private and set only by Gson.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ParentOrderBean : Serializable {
    /**
     * Every field here is private with no accessor, so nothing outside Gson reflection reads them.
     */
    @SerializedName("customerName")
    @Expose
    private val customerName: String? = null

    @SerializedName("customerEmail")
    @Expose
    private val customerEmail: String? = null

    @SerializedName("channel")
    @Expose
    private val channel: String? = null

    @SerializedName("parentOrderId")
    @Expose
    private val parentOrderId: String? = null

    /**
     * Each entry is parsed as a SubOrderBean; a missing key leaves the list null.
     */
    @SerializedName("subOrders")
    @Expose
    private val subOrders: List<SubOrderBean>? = null
}
