/*
 * Maps a payment order JSON reply onto mutable fields through Gson names such as amount_paid and
 * created_at. Missing strings stay null or empty, and missing numbers stay zero.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse  {
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("entity")
    var entity: String? = null
    /**
     * Floats default to 0f, so a missing amount cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("amount")
    var amount = 0f
    @Expose
    @SerializedName("amount_paid")
    var amountPaid = 0f
    @Expose
    @SerializedName("amount_due")
    var amountDue = 0f
    @Expose
    @SerializedName("currency")
    var currency: String? = null
    @Expose
    @SerializedName("receipt")
    var receipt: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
    /**
     * Stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("attempts")
    var attempts = 0
    @Expose
    @SerializedName("notes")
    var notes: List<String>? = null
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null
    @Expose
    @SerializedName("razorpayCustomerId")
    var razorpayCustomerId: String? = null
    @Expose
    @SerializedName("resultCode")
    var resultCode: String? = null
    @Expose
    @SerializedName("state")
    var state: String? = null
    var transferKey: String? = ""
    @Expose
    @SerializedName("digital_collection_failure_message")
    var failureMessage: String? = ""
    @Expose
    @SerializedName("digital_collection_success_message")
    var successMessage: String? = ""
    var distributorName: String? = null
}
