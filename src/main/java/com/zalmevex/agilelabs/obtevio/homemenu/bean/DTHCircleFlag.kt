/*
 * Holds the per-circle switches of the DTH flag payload, which Gson fills from the JSON keys named
 * in each @SerializedName; DTHFlag carries it as circleFlag.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Gson sets these fields without running this constructor, so a missing key leaves the Int fields
 * at 0 and can leave a non-null String as null.
 */
data class DTHCircleFlag(
    @SerializedName("enableCheckAccountV2ForBothRTN")
    @Expose
    val enableCheckAccountV2ForBothRTN: String,

    @SerializedName("isLeafletFlowEnabled")
    @Expose
    val isLeafletFlowEnabled: String,

    // DTH
    @SerializedName("dthLocationCaptureFlow") val dthLocationCaptureFlow: String?,
    @SerializedName("dthLocationCaptureFlowTimePeriod") val dthLocationCaptureFlowTimePeriod: Int,
    @SerializedName("dthLocationCaptureFlowTimeout") val dthLocationCaptureFlowTimeout: Int,

    @SerializedName("enableEAVFLow") val enableEAVFLow: Boolean?,
    @SerializedName("enablePhysicalAVKitFlow") val enablePhysicalAVKitFlow: Boolean?,
): BaseResponseVO()
