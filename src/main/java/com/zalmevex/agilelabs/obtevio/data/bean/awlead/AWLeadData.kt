/*
 * Groups a lead's identifiers, customer number, nested AWLeadDataDetails and userIdentifier into
 * one Parcelable value that Gson fills from annotated keys.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.awlead

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AWLeadData(
    @SerializedName("awLeadId")
    val awLeadId: String? =null,
    @SerializedName("awTokenId")
    val awTokenId: String? =null,
    @SerializedName("customerNumber")
    val customerNumber: String? =null,
    @SerializedName("data")
    val data: AWLeadDataDetails? =null,
    @SerializedName("userIdentifier")
    val userIdentifier: String? =null,
    val appName: String? =null,
) : Parcelable {
}
