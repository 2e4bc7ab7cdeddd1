/*
 * Carries a customer number, customer type and price point as nullable strings; the JSON keys
 * match the field names, and the class is Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RechargeUpgradeRequest(

    @SerializedName("customerNumber")
    var customerNumber: String? = null,

    @SerializedName("customerType")
    var customerType: String? = null,

    @SerializedName("pricePoint")
    var pricePoint: String? = null

) : Parcelable
