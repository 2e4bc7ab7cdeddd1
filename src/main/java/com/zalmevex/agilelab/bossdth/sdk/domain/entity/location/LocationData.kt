/*
 * Holds latitude, longitude and accuracy as nullable strings. @Parcelize generates the Parcelable
 * code so instances can travel between Android components.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.location

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationData(
    val latitude: String?,
    val longitude: String?,
    val accuracy: String?
) : Parcelable
