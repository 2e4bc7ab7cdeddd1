/*
 * Start-date picker callback: clears the from-date error, then shows the picked string in the
 * from-date field.
 */
package com.garnerex.retailer.feature.myearnings.fragment

internal class MyEarningsFragmentClickListenersClosure4x1(private val fragment:MyEarningsFragment): Function1<String?, Unit> {

    override fun invoke(value: String?) {
        fragment.binding.errorFromDate.text = ""
        fragment.binding.txtFromDate.text = value
    }

}
