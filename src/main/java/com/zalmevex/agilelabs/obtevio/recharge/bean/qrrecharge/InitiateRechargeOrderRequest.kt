/*
 * Carries the request that starts a QR recharge order. Gson writes each property under its
 * SerializedName key, and Parcelize lets it pass between Android components.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * dynamicFields is a RawValue, so its map values must be types a Parcel can write, or parceling
 * fails at runtime.
 */
@Parcelize
data class InitiateRechargeOrderRequest(
    @SerializedName("txnId") val txnId: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("paymentMode") val paymentMode: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("dynamicFields") val dynamicFields: @RawValue HashMap<String, Any?>? = null,
    @SerializedName("circleName")
    val circleName: String?

) : Parcelable
