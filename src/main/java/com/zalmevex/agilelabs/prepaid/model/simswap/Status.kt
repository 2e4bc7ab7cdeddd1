/*
 * Holds a status code and message pair that Gson fills from JSON.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields are mutable, nullable and default to null.
 */
@Parcelize
data class Status(
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("statusMessage")
    var statusMessage: String? = null
) : Parcelable
