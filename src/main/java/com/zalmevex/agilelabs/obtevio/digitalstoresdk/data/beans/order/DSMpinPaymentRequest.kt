/*
 * Carries the retailerMsisdn, customerMsisdn, mpin, interactionId, transactionId and amount values
 * of an MPIN payment request, each tied by @SerializedName to a JSON key of the same name.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled field by field before it is sent.
 */
data class DSMpinPaymentRequest(
        @SerializedName("retailerMsisdn")
        @Expose
        var retailerMsisdn: String? = null,
        @SerializedName("customerMsisdn")
        @Expose
        var customerMsisdn: String? = null,
        @SerializedName("mpin")
        @Expose
        var mpin: String? = null,
        @SerializedName("interactionId")
        @Expose
        var interactionId: String? = null,
        @SerializedName("transactionId")
        @Expose
        var transactionId: String? = null,
        @SerializedName("amount")
        var amount: Double? = null,
)
