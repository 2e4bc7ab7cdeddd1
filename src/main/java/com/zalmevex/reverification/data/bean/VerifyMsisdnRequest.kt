/*
 * Request body for MSISDN verification, pairing shared metadata with request parameters.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerifyMsisdnRequest(
    @SerializedName("genericReqResData")
    val genericReqResData: GenericReqResData? = null,
    @SerializedName("requestParams")
    val requestParams: RequestParams? = null
): Parcelable
