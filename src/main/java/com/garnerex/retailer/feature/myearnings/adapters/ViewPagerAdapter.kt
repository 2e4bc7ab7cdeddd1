/*
 * Supplies totalPages pages to a ViewPager2, each a new CommissionDataFragment told its index
 * through the key_position argument.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnerex.retailer.feature.myearnings.fragment.CommissionDataFragment

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,val totalPages: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val fragment = CommissionDataFragment()
        val bundle = Bundle()
        // The index travels in arguments so a fragment recreated by the system keeps the same
        // value.
        bundle.putInt("key_position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return totalPages
    }
}
