/*
 * Settlement account fields nested inside SaveAccountRequest, serialized by Gson under the
 * annotated keys and Parcelable via @Parcelize.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a non-null Kotlin type, so Kotlin callers must pass a value for each.
 */
@Parcelize
data class SettlementDetails(
    @SerializedName("apbAccount")
    val apbAccount: Boolean,
    @SerializedName("acctHolderN")
    val acctHolderN: String,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("reEnterAcctN")
    val reEnterAcctN: String,
    @SerializedName("ifsc")
    val ifsc: String
) : Parcelable
