/*
 * Feeds a ViewPager2 from a fixed list of AVKitViewPagerFragmentItem, using the list size as the
 * page count and returning the fragment stored in each item.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitViewPagerFragmentItem

class EAVKitViewPagerFragmentAdapter(private val fragmentList: List<AVKitViewPagerFragmentItem>,
                                     fragmentManager: FragmentManager,
                                     lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Returns the fragment instance already held by the item at this position rather than creating
     * a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position].fragment
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
