package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.HomeBannerResponse

/**
 * Event produced on getting the response of banners from server
 */
class HomeBannerEvents(reponse: HomeBannerResponse) {
    /**
     * Posted when HomeBannerTask is built with fromWhich true; false posts APBHomeBannerEvents
     * instead.
     */
    var reponse: HomeBannerResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(bannerResponse: HomeBannerResponse) {
        reponse = bannerResponse
    }
}
