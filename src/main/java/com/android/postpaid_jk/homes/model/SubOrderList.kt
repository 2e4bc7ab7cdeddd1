/*
 * Models one sub-order inside HomesOrderDetails.subOrderList. Gson fills it; lob,
 * subOrderAttributes and numberBooking are public vars, and the rest are private.
 */
package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No equals or hashCode override, so list lookups such as HomesData.hasNextSubOrder match by
 * identity only.
 */
class SubOrderList : Serializable {
    @SerializedName("subOrderId")
    @Expose
    private val subOrderId: String? = null

    @SerializedName("subOrderType")
    @Expose
    private val subOrderType: String? = null

    @SerializedName("msisdn")
    @Expose
    private val msisdn: String? = null

    /**
     * Public and mutable, unlike the id, type, msisdn and plan fields around it.
     */
    @SerializedName("lob")
    @Expose
    var lob: String? = null

    @SerializedName("planName")
    @Expose
    private val planName: String? = null

    @SerializedName("planId")
    @Expose
    private val planId: String? = null

    /**
     * Null when the JSON omits the attributes object, so callers must check it before reading
     * circleId, viewId or storeId.
     */
    @SerializedName("subOrderAttributes")
    @Expose
    var subOrderAttributes: SubOrderAttributes? = null

    /** The number reserved for this sub-order; the form checks its booking status after CAF generation. */
    @SerializedName("numberBooking")
    @Expose
    var numberBooking: NumberBooking? = null
}
