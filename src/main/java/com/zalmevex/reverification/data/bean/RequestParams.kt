/*
 * Carries an optional POS circle under Gson key posCircle, and is Parcelable so it can travel in a
 * Bundle or Intent.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestParams(
    @SerializedName("posCircle")
    val posCircle: String? = null,
):Parcelable
