/*
 * Parcelable, Gson-mapped location whose latitude, longitude and accuracy stay nullable strings
 * under matching JSON keys, all defaulting to null.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationData(
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("accuracy")
    var accuracy: String? = null
) : Parcelable
