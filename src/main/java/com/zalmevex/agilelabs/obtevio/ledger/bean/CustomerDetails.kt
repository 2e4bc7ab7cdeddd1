/*
 * Parcelable holder of a customer's optional name, number and description, so it can be passed
 * between Android components.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@StabilityInferred(parameters = 0)
@Parcelize
data class CustomerDetails(
    val name: String? = null,
    val number: String? = null,
    val description: String? = null
) : Parcelable
