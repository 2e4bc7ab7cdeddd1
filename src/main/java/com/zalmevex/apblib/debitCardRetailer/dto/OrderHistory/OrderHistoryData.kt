/*
 * Parcelable wrapper mapping the JSON key retailerOrderHistoryRecords to a single
 * RetailerOrderHistory object, not a list.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryData (
    @SerializedName("retailerOrderHistoryRecords")
    var retailerOrderHistoryRecords: RetailerOrderHistory


) : Parcelable
