/*
 * End-date picker callback that checks the new date against the shown start date before accepting
 * it.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import com.zalmevex.apblib.util.DateUtils

internal class MyEarningsFragmentClickListenersClosure7x1(private val fragment:MyEarningsFragment):Function1<String?, Unit>{
    override fun invoke(date: String?) {
        fragment.binding.errorToDate.text = ""
       // If the Pair's first value is false, its second becomes the error text and the old end
       // date stays.
       val isDaysDiffLessThan7 = DateUtils.is7DaysDifference("${fragment.binding.txtFromDate.text}", date)
        if (isDaysDiffLessThan7.first) {
            fragment.binding.txtToDate.text = date
        } else {
            fragment.binding.errorToDate.text = isDaysDiffLessThan7.second
        }
    }
}
