/*
 * Request body whose six nullable fields Gson writes under the given JSON keys. None has a
 * default, so each caller must pass every value explicitly, even if it is null.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcquisitionStatusRequest(
    @SerializedName("kycMode") val kycMode: String?,
    @SerializedName("connectionType") val connectionType: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("customerNumber") val customerNumber: String?,
    @SerializedName("cafNumber") val cafNumber: String?,
    @SerializedName("appName") val appName: String?,
) : Parcelable
