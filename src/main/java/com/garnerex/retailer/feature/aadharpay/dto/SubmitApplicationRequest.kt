/*
 * Holds one application submission as an immutable value whose properties Gson reads and writes
 * under the listed JSON keys.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so ShopCategory must also be a type Parcelize supports.
 */
@Parcelize
data class SubmitApplicationRequest(
    @SerializedName("appId")
    val appId: String,

    @SerializedName("consent")
    val consent: Boolean,

    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("mpin")
    val mpin: String,

    @SerializedName("shopCategory")
    val shopCategory: ShopCategory
): Parcelable
