/*
 * Carries the PIN to set and an agent flag, serialized by Gson and passable as a Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.login.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatePinRequest(
    @SerializedName("isUserAgent") var isUserAgent: Boolean?=false,
    @SerializedName("pin") var pin: String?=null): Parcelable
