/*
 * Terms-and-conditions model with hyperlink text and content, mapped from JSON by Gson and
 * parcelable for passing between components.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tnc(
    @SerializedName("hyperLinkText")
    val hyperLinkText: String?,
    @SerializedName("content")
    val content: String?
) : Parcelable
