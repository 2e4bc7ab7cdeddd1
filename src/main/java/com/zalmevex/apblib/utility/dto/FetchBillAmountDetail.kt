/*
 * Holds a bill's duration, due date and amount as nullable strings, filled from JSON by Gson and
 * passable in a Bundle as a Parcelable.
 */
package com.zalmevex.apblib.utility.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FetchBillAmountDetail(
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("dueDate")
    val dueDate: String? = null,
    @SerializedName("billAmount")
    val billAmount: String? = null
) : Parcelable {
}
