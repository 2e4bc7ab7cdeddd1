/*
 * Holds the app-wide DTH settings and location alert texts, which Gson reads from the globalFlag
 * object of DTHFlag.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class DTHGlobalFlag(
    @SerializedName("minimumLapuRechargeAmount")
    @Expose
    val minimumLapuRechargeAmount: String?,

    @SerializedName("ddPackTariffIds")
    @Expose
    val ddPackTariffIds: List<String>?,

    @SerializedName("ottStbTypes")
    @Expose
    val ottStbTypes: List<String>?,

    @SerializedName("activeSegmentedOffer")
    @Expose
    val activeSegmentedOffer: String,

    @SerializedName("ppvFeatureFlag")
    @Expose
    val ppvFeatureFlag: String,

    @SerializedName("ppvMaxBookingCount")
    @Expose
    val ppvMaxBookingCount: String,

    @SerializedName("enableStbUpgradeJourney")
    @Expose
    val enableStbUpgradeJourney: String,

    // Location alert texts
    @SerializedName("dthLocationAlertPositiveButtonText") val dthLocationAlertPositiveButtonText: String?,
    @SerializedName("dthLocationAlertNegativeButtonText") val dthLocationAlertNegativeButtonText: String?,
    @SerializedName("dthLocationAlertMessage") val dthLocationAlertMessage: String?
): BaseResponseVO()
