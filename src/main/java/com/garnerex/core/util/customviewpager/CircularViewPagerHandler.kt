package com.garnerex.core.util.customviewpager

import androidx.viewpager.widget.ViewPager

/**
 * Makes a pager circular: a swipe past the last page goes to the first one and a swipe before the
 * first page goes to the last one.
 */
class CircularViewPagerHandler(private val viewPager: ViewPager) : ViewPager.SimpleOnPageChangeListener() {

    private var currentPosition = 0
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // A drag that settles without moving to another page was a swipe over an end of the pager.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            val last = (viewPager.adapter?.count ?: 0) - 1
            if (last > 0) {
                if (currentPosition == last) viewPager.setCurrentItem(0, false)
                else if (currentPosition == 0) viewPager.setCurrentItem(last, false)
            }
        }
        scrollState = state
    }
}
