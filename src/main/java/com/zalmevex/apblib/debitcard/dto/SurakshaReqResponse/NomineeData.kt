/*
 * Parcelable nominee record; SerializedName pins the JSON keys, so renaming these properties keeps
 * the wire format.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NomineeData(
    @SerializedName("isDetailsSaved") var isDetailsSaved: Boolean,
    @SerializedName("customerId") var customerId: String
) : Parcelable
