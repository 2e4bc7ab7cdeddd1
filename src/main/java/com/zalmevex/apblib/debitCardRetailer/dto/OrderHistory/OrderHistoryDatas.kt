/*
 * Parcelable order-history result: the quarter's total order count and a list of
 * RetailerOrderHistorys records, read from JSON.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryDatas(
    @Expose
    @SerializedName("totalOrderCountInQuarter")
    var totalOrderCountInQuarter: Int,
    @Expose
    @SerializedName("retailerOrderHistoryRecords")
    var retailerOrderHistoryRecords: List<RetailerOrderHistorys>
) : Parcelable
