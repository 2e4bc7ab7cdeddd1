/*
 * Parcelable Gson model holding two parallel sets of document fields, poa and poi. Each set has a
 * type, number, issue authority, place, issue date and expiry date, all kept as raw nullable
 * strings rather than parsed values.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only type has a default, so every other field must be passed to the constructor, even when its
 * value is null.
 */
@Parcelize
data class DocumentDetailsBean(
    @SerializedName("poaExpiryDate")
    val poaExpiryDate: String?,
    @SerializedName("poaIssueAuthority")
    val poaIssueAuthority: String?,
    @SerializedName("poaIssueDate")
    val poaIssueDate: String?,
    @SerializedName("poaNumber")
    val poaNumber: String?,
    @SerializedName("poaPlace")
    val poaPlace: String?,
    @SerializedName("poaType")
    val poaType: String?,
    @SerializedName("poiExpiryDate")
    val poiExpiryDate: String?,
    @SerializedName("poiIssueAuthority")
    val poiIssueAuthority: String?,
    @SerializedName("poiIssueDate")
    val poiIssueDate: String?,
    @SerializedName("poiNumber")
    val poiNumber: String?,
    @SerializedName("poiPlace")
    val poiPlace: String?,
    @SerializedName("poiType")
    val poiType: String?,
    @SerializedName("type")
    val type: String? = null
) : Parcelable
