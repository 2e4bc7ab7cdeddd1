/*
 * Describes a pay-per-view order request as nested Gson-mapped data: the request holds
 * subscribers, and each subscriber holds its own order details.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so callers must pass each one explicitly;
 * totalOrderValue is an Int rather than a string.
 */
data class PPVOrderSubmitRequest(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("circle") val circle: String?,
    @SerializedName("lapuNumber") val lapuNumber: String?,
    @SerializedName("lapuTransactionId") val lapuTransactionId: String?,
    @SerializedName("orderActionTypes") val orderActionTypes: String?,
    @SerializedName("subscribers") val subscribers: List<Subscriber?>?,
    @SerializedName("totalOrderValue") val totalOrderValue: Int?
) {
    data class Subscriber(
        @SerializedName("contentType") val contentType: String?,
        @SerializedName("orderDetails") val orderDetails: List<OrderDetail?>?,
        @SerializedName("siNumber") val siNumber: String?
    ) {
        /**
         * One event line per order; price is an Int and the event dates stay plain strings, so no
         * date parsing happens here.
         */
        data class OrderDetail(
            @SerializedName("eventEndDate") val eventEndDate: String?,
            @SerializedName("eventName") val eventName: String?,
            @SerializedName("eventStartDate") val eventStartDate: String?,
            @SerializedName("networkId") val networkId: String?,
            @SerializedName("price") val price: Int?,
            @SerializedName("tariffId") val tariffId: String?
        )
    }
}
