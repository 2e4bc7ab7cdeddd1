/*
 * Holds an income summary that Gson builds from JSON, binding each property to the key in its
 * @SerializedName. It pairs Ftd and Mtd figures for the total, lapu income and two commission
 * kinds, and adds a note and a list of scheme-related commission entries.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyIncomeResponse(


    @SerializedName(value = "note") var note:String?=null,
    @SerializedName(value = "totalFtd") var totalFtd:Double?=null,
    @SerializedName(value = "totalMtd") var totalMtd:Double?=null,
    @SerializedName(value = "lapuIncomeFtd") var lapuIncomeFtd:Double?=null,
    @SerializedName(value = "lapuIncomeMtd") var lapuIncomeMtd:Double?=null,
    @SerializedName(value = "rofferCommissionMtd") var rofferCommissionMtd:Double?=null,
    @SerializedName(value = "rofferCommissionFtd") var rofferCommissionFtd:Double?=null,
    @SerializedName(value = "otfCommissionMtd") var otfCommissionMtd:Double?=null,
    @SerializedName(value = "otfCommissionFtd") var otfCommissionFtd:Double?=null,
    @SerializedName(value = "schemeRelatedCommissionResponses") var schemeRelatedCommissionResponses:ArrayList<SchemeRelatedCommissionResponse>


):Parcelable
