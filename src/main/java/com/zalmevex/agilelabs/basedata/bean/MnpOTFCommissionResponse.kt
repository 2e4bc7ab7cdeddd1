/*
 * Parcelable, Gson-mapped result of an MNP OTF commission request, with a numeric rating and three
 * text messages.
 */
package com.zalmevex.agilelabs.basedata.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so check each one before use.
 */
@Parcelize
data class MnpOTFCommissionResponse(@SerializedName("rating") val rating: Int? = null,
                                    @SerializedName("infoMessage") val infoMessage: String? = null,
                                    @SerializedName("rechgInfoMessage") val rechgInfoMessage: String? = null,
                                    @SerializedName("description") val description: String? = null): Parcelable
