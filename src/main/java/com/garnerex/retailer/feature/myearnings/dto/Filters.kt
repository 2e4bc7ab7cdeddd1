/*
 * Parcelable filter option that pairs a title with a checked flag.
 */
package com.garnerex.retailer.feature.myearnings.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so instances can be passed in Bundles.
 */
@Parcelize
data class Filters(
    @SerializedName("title")
    val title: String,
    @SerializedName("isChecked")
    var isChecked: Boolean = true
): Parcelable
