/*
 * Enquiry request keyed by appId and accountAkId; Parcelize lets it travel in Android bundles, and
 * Gson sets its JSON keys.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnquiryRequest
    (
    @SerializedName("appId")
    val appId: String,
    @SerializedName("accountAkId")
    val accountAkId: String
) : Parcelable
