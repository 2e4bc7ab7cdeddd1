/*
 * Describes one required document as read by Gson: its accepted types, image limits kept as
 * strings that callers must parse, and whether it is mandatory or needs a number.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    @SerializedName("name") val name: String?,
    @SerializedName("docTypeList") val docTypeList: List<DocTypeData>?,
    @SerializedName("minImage") val minImage: String?,
    @SerializedName("maxImage") val maxImage: String?,
    @SerializedName("mandatory") val mandatory: Boolean?,
    @SerializedName("isNumberRequired") val isNumberRequired: Boolean?
) : Parcelable
