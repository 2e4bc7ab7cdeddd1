/*
 * Parcelable, Gson-serialized SIM tracking request where retailer MSISDN and serial number are
 * required non-null strings and packing month is optional, defaulting to null.
 */
package com.zalmevex.agilelabs.basedata.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTrackingRequest(
    @SerializedName("retailerMsisdn")
    val retailerMsisdn: String,
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("packingMonth")
    val packingMonth: String? = null,
) : Parcelable
