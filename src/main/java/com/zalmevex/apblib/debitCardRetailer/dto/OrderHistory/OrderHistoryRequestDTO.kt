/*
 * Parcelable query for order history: rows per page, page number, quarter and year.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryRequestDTO(
    var noOfRowsPerPage: Int,
    var pageNumber: Int,
    var quarter:Int,
    var year: String
):Parcelable
