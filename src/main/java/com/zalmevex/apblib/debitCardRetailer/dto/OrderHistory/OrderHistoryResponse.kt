/*
 * Parcelable order-history reply whose "data" and "meta" fields Gson fills. @Expose marks both
 * fields for serializers that honour only exposed fields.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryResponse(
    @Expose
    @SerializedName("data")
    var `data`: OrderHistoryDatas,
    @Expose
    @SerializedName("meta")
    var meta: Meta
):Parcelable
