package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.HomeBannerResponse

/**
 * Event produced on getting the response of banners from server
 */
class APBHomeBannerEvents(reponse: HomeBannerResponse) {
    /**
     * The response is mutable so a subscriber can swap it through setResponse after the event is
     * posted.
     */
    var reponse: HomeBannerResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(bannerResponse: HomeBannerResponse) {
        reponse = bannerResponse
    }
}
