/*
 * Carries retailer, customer and transaction identifiers plus a source string, each mapped by Gson
 * to the JSON key of the same name.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put in an Intent or Bundle; all
 * fields default to null.
 */
@Parcelize
data class LapuOTFCommissionRequest(
        @SerializedName("retailerNumber") var retailerNumber: String? = null,
        @SerializedName("customerNumber") var customerNumber: String? = null,
        @SerializedName("transactionId") var transactionId: String? = null,
        @SerializedName("source") var source: String? = null) : Parcelable
