/*
 * Holds one nullable Float amount read from the JSON key amount, passable as a Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Also uses the older kotlinx.android.parcel Parcelize.
 */
@Parcelize
class Upi(@SerializedName("amount")
          @Expose
          var amount: Float?
):Parcelable
