/*
 * Holds one mandatory-document entry, with documents and name mapped from JSON by Gson and
 * passable in a Parcel.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MandatoryDocument(
    @SerializedName("documents")
    val documents: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
