/*
 * Parcelable city and state pair; both default to empty strings and are non-null types.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FetchPinCodeAuthData(
    @SerializedName("city")
    var city:String="",
    @SerializedName("state")
    var state:String="",
):Parcelable
