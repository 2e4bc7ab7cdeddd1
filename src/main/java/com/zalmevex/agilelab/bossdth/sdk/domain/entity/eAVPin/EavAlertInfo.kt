/*
 * Holds three optional alert texts, read from JSON by Gson under the listed keys; it can move
 * between Android components as a Parcelable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EavAlertInfo(
    @SerializedName("alertDescription") val alertDescription: String? = null,
    @SerializedName("alertTitle") val alertTitle: String? = null,
    @SerializedName("noEavAlertDescription") val noEavAlertDescription: String? = null
) : Parcelable
