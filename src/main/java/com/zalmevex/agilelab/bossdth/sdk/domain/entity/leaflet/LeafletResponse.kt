/*
 * Parcelable Gson model for a leaflet reply with URLs, WhatsApp text and a message; each field is
 * nullable and defaults to null, and message maps to a JSON key of the same name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeafletResponse(
 @SerializedName("url")
 var urls: List<String>? = null,
 @SerializedName("whatsAppMessage")
 var whatsAppContent: String? = null,
 var message: String? = null
): Parcelable
