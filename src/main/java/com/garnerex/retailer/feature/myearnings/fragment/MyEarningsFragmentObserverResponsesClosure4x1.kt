/*
 * Chart selection listener: a selected entry's y value, truncated to Int, plus one becomes
 * fragment.currentIndex, so y = 2.7 gives 3; the chart is then redrawn if transactionsMap is set.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class MyEarningsFragmentObserverResponsesClosure4x1(private val fragment:MyEarningsFragment): OnChartValueSelectedListener {
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        fragment.currentIndex = entry?.y?.toInt()!! + 1
        if (fragment.transactionsMap != null) fragment.updateChart(true, false)
    }

    override fun onNothingSelected() {}

}
