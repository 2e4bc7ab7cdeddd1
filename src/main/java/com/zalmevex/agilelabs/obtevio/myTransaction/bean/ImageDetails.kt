/*
 * Holds four nullable image strings, all null by default; @Parcelize generates the Parcelable code
 * so instances can go into a Bundle.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageDetails(
        var bannerImage: String? = null,
        var iconImage: String? = null,
        var logoImage: String? = null,
        var thumbnailImage: String? = null): Parcelable
