/*
 * Parcelable Gson model for the reply to a leaflet share, with a status and a message that stay
 * null when the JSON omits them.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareLeafletResponse (
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("message")
    var message: String? = null
): Parcelable
