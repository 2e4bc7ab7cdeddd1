/*
 * Carries source, key and customer number under their JSON keys for a share-link request; each is
 * nullable, and Gson leaves null fields out by default.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareAppLinkRequest(
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("customerNumber")
    var customerNumber: String? = null
) : Parcelable
