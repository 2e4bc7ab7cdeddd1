/*
 * Holds one commission entry's date, amount and schemeName, all kept as nullable strings, and can
 * travel between components in a Parcel.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so a missing key stays null.
 */
@Parcelize
data class SchemeRelatedCommissionResponse(
    @SerializedName("date")
     var date: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("schemeName")
    var schemeName: String? = null
) : Parcelable
