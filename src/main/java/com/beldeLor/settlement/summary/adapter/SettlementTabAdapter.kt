/*
 * Supplies a ViewPager2 with four settlement pages, each a SettlementFragment created with its own
 * tab index. FragmentStateAdapter uses the fragment manager and lifecycle to create and restore
 * these pages.
 */
package com.beldeLor.settlement.summary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beldeLor.settlement.summary.ui.SettlementFragment

class SettlementTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    override fun createFragment(position: Int): Fragment {

        // Positions 0 to 3 each pass their index to newInstance. ViewPager2 only requests
        // positions below getItemCount, so the no-argument fallback covers any other value.
        return when (position) {
            0 -> {
                SettlementFragment.newInstance(position)
            }
            1 -> {
                SettlementFragment.newInstance(position)
            }
            2 -> {
                SettlementFragment.newInstance(position)
            }
            3 -> {
                SettlementFragment.newInstance(position)
            }
            else ->  {
                SettlementFragment()
            }
        }
    }

    companion object {
        /**
         * Sets getItemCount. Raising it without adding a branch gives the extra tabs a
         * SettlementFragment built with no index.
         */
        const val TAB_COUNT = 4
    }
}
