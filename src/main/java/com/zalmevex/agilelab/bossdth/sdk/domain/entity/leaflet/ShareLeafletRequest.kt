/*
 * Parcelable Gson request body for sharing a leaflet, giving the share channel and the customer
 * number; only the WhatsApp flag may be null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareLeafletRequest(

    @SerializedName("shareVia")
    var shareVia: String,

    @SerializedName("customerNumber")
    var customerNumber: String,

    @SerializedName("isRetailerHasWhatsApp")
    var isRetailerHasWhatsApp: Boolean?,
):Parcelable
