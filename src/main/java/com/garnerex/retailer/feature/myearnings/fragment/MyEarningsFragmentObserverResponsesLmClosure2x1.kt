/*
 * LinearLayoutManager, vertical by default, that reports it cannot scroll vertically, so its
 * RecyclerView stays unscrollable.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyEarningsFragmentObserverResponsesLmClosure2x1(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
