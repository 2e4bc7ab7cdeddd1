/*
 * Builds a network-circle request from the caller's location and identifiers, passes it to the
 * repository and reports the reply to a caller-supplied listener. The repository is created lazily
 * once per controller and reused by every call. In the shown repository, every outcome reaches the
 * callback as a response object, with failures carrying status code "-1". This controller then
 * chooses onNetworkCircle or onError based on that object.
 */
package com.zalmevex.agilelabs.obtevio.networkController.commonsData

import android.location.Location
import com.zalmevex.agilelabs.basedata.bean.CheckNetworkCircleRequest
import com.zalmevex.agilelabs.obtevio.networkController.commonsData.repo.CommonsRepository

/**
 * Controller class to implement commons APIs
 */
class CommonsController {

    /**
     * Repository class for commons
     */
    private val repository: CommonsRepository by lazy {
        // Built on the first checkNetworkCircle call, then shared by every later call on this
        // controller instance.
        CommonsRepository()
    }

    /**
     * Build common network circle API request
     */
    private fun buildRequest(
        location: Location?,
        msisdn: String?,
        channel: String?,
        journeyType: String,
        productType: String,
        locationProvider: String,
        userIdentifier: String,
    ): CheckNetworkCircleRequest {

        // Both coordinates come from the same Location, so they are either both set or both empty.
        // For example, a null location sends latitude "" and longitude "" instead of null.
        val lat: String
        val lon: String

        if (location != null) {
            lon = location.longitude.toString()
            lat = location.latitude.toString()
        } else {
            lon = ""
            lat = ""
        }

        // msisdn is sent as posCircle and channel as interactionId, and source is the same fixed
        // string for every request.
        return CheckNetworkCircleRequest(
            latitude = lat,
            longitude = lon,
            posCircle = msisdn,
            source = "Mitra-App",
            interactionId = channel,
            journeyType = journeyType,
            productType = productType,
            locationProvider = locationProvider,
            posUserId = userIdentifier,
        )
    }

    /**
     * Check network circle
     */
    fun checkNetworkCircle(
        location: Location?, msisdn: String?,
        listener: CommonsWebServiceListener,
        channel: String?,
        journeyType: String,
        productType: String,
        locationProvider: String,
        userIdentifier: String,
    ) {
        repository.checkNetworkCircle(
            buildRequest(
                location = location,
                msisdn = msisdn,
                channel = channel,
                journeyType = journeyType,
                productType = productType,
                locationProvider = locationProvider,
                userIdentifier = userIdentifier,
            )
        ) {
            // Success needs a non-null result and a status code of exactly "200". A "200" with no
            // result, or a wrapped failure with code "-1", goes to onError.
            if (it?.result != null && it.status?.code == "200") {
                // The location handed back is the one the caller passed in, not anything read from
                // the response.
                listener.onNetworkCircle(it.result!!, location)
            } else {
                listener.onError(it?.status?.message)
            }
        }
    }

    companion object
}
