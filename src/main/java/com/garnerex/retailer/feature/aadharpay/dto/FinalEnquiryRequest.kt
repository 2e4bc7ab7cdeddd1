/*
 * Final enquiry request pairing appId with an acknowledgmentId; it is Parcelable so it can cross
 * Android components, with Gson-named JSON keys.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalEnquiryRequest(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("acknowledgmentId")
    val acknowledgmentId: String
)  : Parcelable
