/*
 * Category and subCategory pair, serialized by Gson under the annotated keys and Parcelable via
 * @Parcelize.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopCategory(
    @SerializedName("category")
    val category: String,
    @SerializedName("subCategory")
    val subCategory: String
) : Parcelable
