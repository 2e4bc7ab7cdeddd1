/*
 * Carries leadId, customerNumber and appName as nullable strings under matching Gson keys, and can
 * be passed in a Parcel.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.awlead

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is mutable with a null default, so an empty instance can be built and filled later.
 */
@Parcelize
data class FetchCartDataRequest(
    @SerializedName("leadId")
    var leadId: String? = null,

    @SerializedName("customerNumber")
    var customerNumber: String? = null,

    @SerializedName("appName")
    var appName: String? = null,
) : Parcelable
