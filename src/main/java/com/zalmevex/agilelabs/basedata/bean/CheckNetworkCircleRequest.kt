/*
 * Holds coordinates, point-of-sale and journey details for a network circle check; every field is
 * optional.
 */
package com.zalmevex.agilelabs.basedata.bean

/**
 * Properties are var, so callers can fill them after construction.
 */
data class CheckNetworkCircleRequest(
    var latitude: String? = null,
    var longitude: String? = null,
    var posCircle: String? = null,
    var source: String? = null,
    var interactionId: String? = null,
    var journeyType: String? = null,
    var productType: String? = null,
    var locationProvider: String? = null,
    var posUserId: String? = null
)
