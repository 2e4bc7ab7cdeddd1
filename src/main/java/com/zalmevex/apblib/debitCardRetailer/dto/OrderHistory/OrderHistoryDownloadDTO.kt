/*
 * Parcelable set of orderId, feSessionId and channel, all non-null strings.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryDownloadDTO(
    var orderId: String,
    var feSessionId: String,
    var channel: String
) : Parcelable
