/*
 * Carries the fields of a request to create a recharge order as nullable strings plus an optional
 * free-form map, named for JSON through Gson and passed between Android components as a
 * Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Only dynamicFields has a default, so every other argument must be supplied, even if as null. The
 * map is marked RawValue, so Parcelize writes it with Parcel.writeValue, and each value must be a
 * type a Parcel can write at runtime.
 */
@Parcelize
data class CreateRechargeOrderRequest(
    @SerializedName(value = "cafNumber")
    val cafNumber: String?,
    @SerializedName(value = "customerNumber")
    val customerNumber: String?,
    @SerializedName(value = "amount")
    val amount: String?,
    @SerializedName(value = "quoteItemId")
    val quoteItemId: String?,
    @SerializedName(value = "cartId")
    val cartId: String?,
    @SerializedName(value = "lob")
    val lob: String?,
    @SerializedName(value = "latitude")
    val latitude: String?,
    @SerializedName(value = "longitude")
    val longitude: String?,
    @SerializedName(value = "accuracy")
    val accuracy: String?,
    @SerializedName(value = "kycMode")
    val kycMode: String?,
    @SerializedName(value = "connectionType")
    val connectionType: String?,
    @SerializedName(value = "source")
    val source: String?,
    @SerializedName(value = "appName")
    val appName: String?,
    @SerializedName(value = "leadId")
    val leadId: String?,
    @SerializedName(value = "dynamicFields")
    val dynamicFields: @RawValue HashMap<String, Any>? = null,
    @SerializedName(value = "circleName")
    val circleName:String?
) : Parcelable
