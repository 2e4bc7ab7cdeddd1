/*
 * Feeds a ViewPager2 from a fixed list of FragmentItems, handing out each item's fragment. It
 * remembers which fragment was created at each position so that callers can fetch it later through
 * getFragmentAt.
 */
package com.zalmevex.agilelabs.obtevio.home.newhome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.agilelabs.obtevio.home.FragmentItems
import java.util.HashMap

class CustomViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragmentList: List<FragmentItems>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentMap = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        val latestFragment = fragmentList[position].fragment
        // A later createFragment call for the same position overwrites the earlier entry.
        fragmentMap[position] = latestFragment
        return fragmentList[position].fragment
    }

    /**
     * Returns null for any position the pager has not yet asked for through createFragment.
     */
    fun getFragmentAt(position: Int): Fragment? {
        return fragmentMap[position]
    }
}
