/*
 * Row callback for the commission history list: index 0 opens CommissionsDetailsActivity with the
 * row's Content, index 1 opens the fragment's filter dialog, and other indices do nothing.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.content.Intent
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myearnings.CommissionsDetailsActivity
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content

internal class MyEarningsFragmentObserverResponsesTranHistoryClosure1x1(private val fragment: MyEarningsFragment) :
    Function2<Content?, Int, Unit> {
    override fun invoke(data: Content?, index: Int) {
        if (index == 0) {
            val intent = Intent(fragment.requireContext(), CommissionsDetailsActivity::class.java)
            // The Content travels under the transaction extra and may be null.
            intent.putExtra("transaction", data)
            ActivityUtils.startSecureActivity(fragment.requireActivity(), intent)

        }
        if (index == 1) {
            fragment.showFilterDialog()
        }
    }
}
