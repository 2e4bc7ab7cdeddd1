/*
 * Parcelable SIM tracking reply; consentProvided is nullable but defaults to false when not
 * supplied, and errorMessage defaults to null.
 */
package com.zalmevex.agilelabs.basedata.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTrackingResponse(
    @SerializedName("consentProvided")
    val consentProvided: Boolean? = false,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
) : Parcelable
