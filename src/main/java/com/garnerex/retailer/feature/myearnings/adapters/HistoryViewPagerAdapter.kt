/*
 * ViewPager2 adapter that creates one CommissionDataFragment per page, passing the page index and
 * the reset flag as arguments; the page count is fixed by totalPages.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnerex.retailer.feature.myearnings.fragment.CommissionDataFragment

class HistoryViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var totalPages: Int,
    private var reset: Boolean
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val fragment = CommissionDataFragment()
        // Each fragment receives its own position under "key_position" and the same reset value
        // under "key_reset" as every other page.
        fragment.arguments = Bundle().apply {
            putInt("key_position", position)
            putBoolean("key_reset", reset)
        }
        return fragment
    }

    /**
     * A totalPages of zero yields an empty pager.
     */
    override fun getItemCount(): Int {
        return totalPages
    }
}
