/*
 * Holds the configuration a server returns, read from JSON with Gson: a client menu, a minimum
 * recharge amount, tariff ID and set-top-box type lists, a version number and update message,
 * pay-per-view limits, redirect URLs, location-capture settings and feature flags. Implementing
 * Serializable lets it pass between components through Java serialization.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.config

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.ClientMenuVO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigResponseVO(
    @SerializedName("clientMenu") val clientMenu: ClientMenuVO?,
    @SerializedName("minimumLapuRechargeAmount") val minimumLapuRechargeAmount: String?,
    @SerializedName("ddPackTariffIds") val ddPackTariffIds: List<String>?,
    @SerializedName("ottStbTypes") val ottStbTypes: List<String>?,
    @SerializedName("hamburgerVersion") val hamburgerVersion: String?,
    @SerializedName("hamburgerUpdateMessage") val hamburgerUpdateMessage: String?,
    @SerializedName("ppvMaxBookingCount") val ppvMaxBookingCount: Int = 0,
    @SerializedName("ppvFeatureFlag") val ppvFeatureFlag: Boolean = false,
    @SerializedName("activeSegmentedOffer") val activeSegmentedOffer: Boolean?,
    @SerializedName("enableStbUpgradeJourney") val enableStbUpgradeJourney:Boolean= false,
    @SerializedName("enableCheckAccountV2ForBothRTN") val enableCheckAccountV2ForBothRTN: Boolean? = false,
    @SerializedName("isLeafletFlowEnabled") val isLeafletFlowEnabled:Boolean? = false,
    @SerializedName("mitraRedirectionImageUrl") val mitraRedirectionImageUrl:String? =null,
    @SerializedName("mitraRedirectionAppUrl") val mitraRedirectionAppUrl:String? =null,
    val dthLocationCaptureFlow: String?= null,
    val dthLocationCaptureFlowTimePeriod: Int?= null,
    val dthLocationCaptureFlowTimeout: Int?= null,
    val dthLocationAlertPositiveButtonText: String?= null,
    val dthLocationAlertNegativeButtonText: String?= null,
    val dthLocationAlertMessage: String?= null,
    val dthRetailerLocationCaptureFlow: String?= null,
    @SerializedName("enableEAVFLow") val enableEAVFLow:Boolean = false,
    @SerializedName("enablePhysicalAVKitFlow") val enablePhysicalAVKitFlow:Boolean = false
) : Serializable
