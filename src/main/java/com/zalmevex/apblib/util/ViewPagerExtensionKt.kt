/*
 * Extensions that set up a ViewPager2 so the next page peeks in from the right edge, with a fixed
 * gap between pages.
 */
package com.zalmevex.apblib.util

import android.util.DisplayMetrics
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.apblib.R

/**
 * Truncates rather than rounds, so 10 dp at density 2.75 gives 27.5 and returns 27.
 */
fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int {
    return (dp * displayMetrics.density).toInt()
}

fun ViewPager2.setMargin() {
    this.clipToPadding = false
    this.clipChildren = false
    this.offscreenPageLimit = 2
    // getDimension already returns pixels, so these values are used without dpToPx.
    val nextItemVisibleDp = resources.getDimension(R.dimen.dp15).toInt()
    val currentItemHorizontalMarginDp = resources.getDimension(R.dimen.dp5).toInt()
    val nextItemVisiblePx = nextItemVisibleDp
    val currentItemHorizontalMarginPx =
        currentItemHorizontalMarginDp
    val pageTransformer = MarginPageTransformer(currentItemHorizontalMarginPx)
    // With clipping turned off, this right padding leaves the space where the next page shows.
    this.setPadding(0, 0, nextItemVisiblePx, 0)
    this.setPageTransformer(pageTransformer)
}
