/*
 * Holds a recharge payment status query whose fields map to JSON keys through Gson annotations and
 * which can pass between Android components as a Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Because dynamicFields is a RawValue, the map is parceled with Parcel.writeValue, so each value
 * must be a type a Parcel can write.
 */
@Parcelize
data class RechargePaymentStatusRequest(
    @SerializedName("kycMode")
    val kycMode: String?,
    @SerializedName("connectionType")
    val connectionType: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("customerNumber")
    val customerNumber: String?,
    @SerializedName("txnId")
    val txnId: String?,
    @SerializedName("cafNumber")
    val cafNumber: String?,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("dynamicFields") val dynamicFields : @RawValue HashMap<String, Any?>? = null
) : Parcelable {
}
