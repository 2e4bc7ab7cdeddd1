/*
 * Carries customer and retailer numbers, a list of share channels and a source, each mapped by
 * Gson to the JSON key of the same name.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.d2i

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so an empty instance can be built and filled in
 * later.
 */
@Parcelize
data class D2ICustomerIntentRequest(
        @SerializedName("customerNumber") var customerNumber: String? = null,
        @SerializedName("retailerNumber") var retailerNumber: String? = null,
        @SerializedName("shareVia") var shareVia: MutableList<String>? = null,
        @SerializedName("source") var source: String? = null) : Parcelable
