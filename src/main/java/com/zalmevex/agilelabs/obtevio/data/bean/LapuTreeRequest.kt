/*
 * Carries a retailer number and source, mapped by Gson to same-named JSON keys and parcelable
 * through @Parcelize.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LapuTreeRequest(

    @SerializedName("retailerNumber")
    var retailerNumber: String? = null,

    @SerializedName("source")
    var source: String? = null

) : Parcelable
