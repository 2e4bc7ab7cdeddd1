/*
 * Parcelable request carrying a retailer number, a customer number and an optional circle for MNP
 * OTF commission.
 */
package com.zalmevex.agilelabs.basedata.bean

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class MnpOTFCommissionRequest(@SerializedName(value = "retailerMsisdn") val retailerMsisdn: String,
                                   @SerializedName(value = "customerNumber") val customerNumber: String,
                                   @SerializedName("circle") val circle: String? = null): Parcelable
