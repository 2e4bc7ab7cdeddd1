package com.zalmevex.agilelabs.obtevio.recharge

import com.google.gson.annotations.SerializedName

/**
 * Events of the banner on the recharge success screens: the banner shown, the banner clicked and
 * an option chosen on it. They are stored in preferences and sent in batches.
 */
class BannerAnalyticsUtils {

    data class BannerAnalyticsData(
        @SerializedName("eventName") val eventName: String?,
        @SerializedName("customerNumber") val customerNumber: String?,
        @SerializedName("retailerNumber") val retailerNumber: String?,
        @SerializedName("option") val option: String?,
        @SerializedName("timestamp") val timestamp: Long
    )

    companion object {
        const val EVENT_BANNER_SHOWN = "BANNER_SHOWN"
        const val EVENT_BANNER_CLICKED = "BANNER_CLICKED"
        const val EVENT_OPTION_CLICKED = "OPTION_CLICKED"

        fun createShownEvent(customerNumber: String?, retailerNumber: String?): BannerAnalyticsData =
            BannerAnalyticsData(EVENT_BANNER_SHOWN, customerNumber, retailerNumber, null, System.currentTimeMillis())

        fun createShownEventClicked(customerNumber: String?, retailerNumber: String?): BannerAnalyticsData =
            BannerAnalyticsData(EVENT_BANNER_CLICKED, customerNumber, retailerNumber, null, System.currentTimeMillis())

        fun createOptionClickedEvent(customerNumber: String?, retailerNumber: String?, option: String?): BannerAnalyticsData =
            BannerAnalyticsData(EVENT_OPTION_CLICKED, customerNumber, retailerNumber, option, System.currentTimeMillis())
    }
}
