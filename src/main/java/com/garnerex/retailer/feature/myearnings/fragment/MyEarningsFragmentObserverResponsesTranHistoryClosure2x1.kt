/*
 * Handles an item action by index: 0 starts CommissionsDetailsActivity for the given Content, 1
 * shows the fragment's filter dialog; any other index is ignored.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.content.Intent
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myearnings.CommissionsDetailsActivity
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content

internal class MyEarningsFragmentObserverResponsesTranHistoryClosure2x1(private val fragment:MyEarningsFragment): Function2<Content?, Int, Unit> {
    override fun invoke(data: Content?, index: Int) {
        if (index == 0) {
            // requireContext and requireActivity throw if the fragment is no longer attached when
            // the callback runs.
            val intent = Intent(fragment.requireContext(), CommissionsDetailsActivity::class.java)
            intent.putExtra("transaction", data)
            ActivityUtils.startSecureActivity(fragment.requireActivity(), intent)
        }
        if (index == 1) {
            fragment.showFilterDialog()
        }
    }

}
