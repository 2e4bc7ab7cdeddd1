package com.garnerex.retailer.core.listeners

import android.view.View

/**
 * Tap on a home carousel banner: the page view, the banner's href (its product key) and position.
 */
interface OnItemCarousalBannerClickListener {
    fun onItemCarousalBannerClick(view: View?, key: String, position: Int)
}
