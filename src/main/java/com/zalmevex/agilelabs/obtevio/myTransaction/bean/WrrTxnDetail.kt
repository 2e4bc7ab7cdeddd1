/*
 * Models one transaction record naming a right and a wrong customer, with status, dates,
 * reference, amount and id, each a nullable string defaulting to null.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrrTxnDetail(
    @SerializedName("rightCustomer")
    var rightCustomer: String? = null,
    @SerializedName("wrongCustomer")
    var wrongCustomer: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("requestedDate")
    val requestedDate: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("refId")
    val refId: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("txnId")
    val txnId: String? = null,
    @SerializedName("statusCreatedDate")
    val statusCreatedDate: String? = null

):Parcelable
