/*
 * Carries text coordinates and point-of-sale details for a network circle check; every field is a
 * nullable var defaulting to null.
 */
package com.zalmevex.reverification.enduserverification.model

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
