/*
 * One order row, read by Gson from JSON keys named like each property and made Parcelable so it
 * can be passed between Android components.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only deliveryStatus is nullable and defaults to null. The other fields are non-null types.
 */
@Parcelize
data class RetailerOrderHistory(
    @SerializedName("orderNumber")
    var orderNumber: String,
    @SerializedName("dateOfOrder")
    var dateOfOrder: String,
    @SerializedName("transactionStatus")
    var transactionStatus: String,
    @SerializedName("paymentRefNo")
    var paymentRefNo: String,
    @SerializedName("deliveryStatus")
    var deliveryStatus: String? = null,
    @SerializedName("inventorySDPaid")
    var inventorySDPaid: Double,
    @SerializedName("amountRefunded")
    var amountRefunded: Double
):Parcelable
