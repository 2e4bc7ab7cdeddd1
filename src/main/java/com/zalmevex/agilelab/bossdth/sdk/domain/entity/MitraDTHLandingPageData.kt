/*
 * Holds landing-page settings: a minimum recharge amount, tariff and box-type lists, feature
 * flags, server menu items, and the text and timing of a location-capture prompt.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.MenuItemFromServerVO

/**
 * Every property is a var, so instances can change after creation. The four location-capture flow,
 * period and timeout fields have no default and must be passed. The nullable flags start as false
 * but can still be set to null.
 */
data class MitraDTHLandingPageData(
    var minimumLapuRechargeAmount: String? = null,
    var ddPackTariffIds: List<String>? = null,
    var ottStbTypes: List<String>? = null,
    var activeSegmentedOffer: Boolean? = false,
    var ppvFeatureFlag: Boolean? = false,
    var ppvMaxBookingCount: Int? = null,
    var enableStbUpgradeJourney: Boolean? = false,
    var dthLobFeatures: List<MenuItemFromServerVO>? = null,
    var enableCheckAccountV2ForBothRTN: Boolean? = false,
    var isLeafletFlowEnabled: Boolean? = false,
    var dthLocationAlertPositiveButtonText: String? = null,
    var dthLocationAlertNegativeButtonText: String? = null,
    var dthLocationAlertMessage: String? = null,
    var dthLocationCaptureFlow: String?,
    var dthLocationCaptureFlowTimePeriod: Int,
    var dthLocationCaptureFlowTimeout: Int,
    var dthRetailerLocationCaptureFlow: String?,
    var enableEAVFLow: Boolean = false,
    var enablePhysicalAVKitFlow: Boolean = false
)
