/*
 * Single callback that reports a banner item click with its deeplink, rank and title.
 */
package com.garnerex.retailer.feature.dashboardv2.home.listener

interface SaveBannerClickListener {
    fun onSaveBannerItemClick(deeplink: String, rank: Int, title: String)
}
