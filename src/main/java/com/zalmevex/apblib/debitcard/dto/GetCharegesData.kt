/*
 * Carries card issuance and AMC costs as strings, plus the terms text. Gson fills them from the
 * SerializedName keys, and Parcelize makes the class parcelable.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCharegesData(
    @SerializedName("cardIssuanceCost")
    var cardIssuanceCost: String? = null,
    @SerializedName("cardAmcCost")
    var cardAmcCost: String? = null,
    @SerializedName("termsAndConditionsText")
    var termsAndConditionsText: String? = null
) : Parcelable
