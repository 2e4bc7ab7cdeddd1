/*
 * Holds an amount and two commission values, all nullable Floats, read from amount,
 * lapu_commission and digital_commission.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Uses the older kotlinx.android.parcel Parcelize, not the kotlinx.parcelize one used elsewhere.
 */
@Parcelize
class Lapu(@SerializedName("amount")
           @Expose
           var amount: Float?, @SerializedName("lapu_commission")
           @Expose
           var lapuCommission: Float?, @SerializedName("digital_commission")
           @Expose
           var digitalCommission: Float?
):Parcelable
