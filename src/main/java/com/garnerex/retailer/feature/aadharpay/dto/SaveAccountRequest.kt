/*
 * Gson model that pairs an appId and a consent flag with nested SettlementDetails under the
 * annotated JSON keys.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveAccountRequest(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("consent")
    val consent: Boolean,
    @SerializedName("settlementDetails")
    val settlementDetails: SettlementDetails
) : Parcelable
