package com.zalmevex.agilelabs.prepaid.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Error block of a reply; an errorCode of "SUCCESS" (any case) means the call went through.
 */
@Parcelize
data class ErrorBean(
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null
) : Parcelable
