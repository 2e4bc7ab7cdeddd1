/*
 * Holds one entry's title, display title, name, number, order and active service as strings,
 * mapped by Gson to identical JSON keys.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so callers must handle absent values.
 */
@Parcelize
data class LapuTreeResponse(

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("displayTitle")
        var displayTitle: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("number")
        var number: String? = null,

        @SerializedName("order")
        var order: String? = null,

        @SerializedName("activeService")
        var activeService: String? = null) : Parcelable
