/*
 * Gson-mapped, Parcelable result of a WRR submission, holding an optional status and
 * transactionId.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean.wrrrevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrrSubmitV2Response(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("transactionId")
    var transactionId: String? = null
) : Parcelable
