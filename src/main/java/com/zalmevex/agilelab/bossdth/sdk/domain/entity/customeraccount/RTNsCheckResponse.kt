/*
 * Parcelable result flagging separately whether RTN1 and RTN2 have an issue, with an optional
 * message.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Both flags are nullable Booleans defaulting to false, so test them with == true.
 */
@Parcelize
data class RTNsCheckResponse(
        @SerializedName("issueInRTN1")
        var issueInRTN1: Boolean? = false,

        @SerializedName("issueInRTN2")
        var issueInRTN2: Boolean? = false,

        @SerializedName("message")
        var message: String? = null

) : Parcelable
