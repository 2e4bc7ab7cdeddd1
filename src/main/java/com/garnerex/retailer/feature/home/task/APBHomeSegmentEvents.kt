package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.task.segment.HomeSegmentResponse

/**
 * Event produced on getting the response of home segments from server
 */
class APBHomeSegmentEvents(reponse: HomeSegmentResponse) {
    /**
     * Carries the segment response; setResponse below replaces it in place.
     */
    var reponse: HomeSegmentResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(bannerResponse: HomeSegmentResponse) {
        reponse = bannerResponse
    }
}
