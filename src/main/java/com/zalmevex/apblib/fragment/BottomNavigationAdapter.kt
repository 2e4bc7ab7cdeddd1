/*
 * Supplies the four pages of a ViewPager2 host: home, transaction history, earnings and account.
 * Each createFragment call builds a new fragment. The history and earnings pages also get an
 * IS_COMING_FROM_HOME flag set to true in their arguments.
 */
package com.zalmevex.apblib.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnerex.retailer.feature.dashboardv2.profile.AccountFragment
import com.garnerex.retailer.feature.myearnings.fragment.MyEarningsFragment
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory

class BottomNavigationAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the cases below; any other position throws.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                MyHomeFragment.newInstance("")
            }
            1 -> {
                val fragment = FragmentTransactionHistory()
                val bundle = Bundle().apply {
                    putBoolean("IS_COMING_FROM_HOME", true)
                }
                fragment.arguments = bundle
                fragment
            }
            2 -> {
                val fragment = MyEarningsFragment()
                val bundle = Bundle().apply {
                    putBoolean("IS_COMING_FROM_HOME", true)
                }
                fragment.arguments = bundle
                fragment
            }
            3 -> {
                AccountFragment()
            }
            else -> {
                throw IllegalStateException("Invalid position $position")
            }
        }
    }
}
