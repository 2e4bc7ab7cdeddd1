/*
 * Holds an amount and two commission values, filled by Gson from JSON keys and passable between
 * Android components as a Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AmountBreakup(
    @Expose
    @SerializedName("amount")
    var amount: Float?,

    @Expose
    @SerializedName("lapu_commission")
    var lapuCommission: Float?,

    @Expose
    @SerializedName("digital_commission")
    var digitalCommission: Float?

): Parcelable
