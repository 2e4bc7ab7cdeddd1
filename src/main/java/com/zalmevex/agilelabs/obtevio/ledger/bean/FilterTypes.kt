/*
 * Parcelable filter option holding an order id and app name, whose isSelected flag can change
 * after creation.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 8)
@Parcelize
data class FilterTypes(
    val orderId: String? = null,
    var isSelected: Boolean = false,
    val appName: String? = null,
) : Parcelable
