package com.garnerex.retailer.feature.outletsummary.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed between screens in a Bundle or Intent.
 */
@Parcelize
data class OutletData(
    val outletObject: String,
    val title: String,
    val dateTime: String,
    val valueType: String
) : Parcelable
