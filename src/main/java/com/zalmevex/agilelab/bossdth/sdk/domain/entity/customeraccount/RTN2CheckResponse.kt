/*
 * Parcelable booking-check result: a flag saying whether booking is allowed, plus an optional
 * message.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults allow booking with no message.
 */
@Parcelize
data class RTN2CheckResponse(
        @SerializedName("allowBooking")
        var allowBooking: Boolean = true,

        @SerializedName("message")
        var message: String? = null

) : Parcelable
