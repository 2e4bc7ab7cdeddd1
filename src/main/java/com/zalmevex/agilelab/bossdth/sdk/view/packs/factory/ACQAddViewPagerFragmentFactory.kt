/*
 * Builds an ACQAddViewPagerFragment and hands it a pager-setup closure that installs three page
 * fragments with matching tab titles. create first shows the search on the host activity and
 * clears it, and every later page selection clears it again through the same helper. The activity
 * is cast to OrderActivity at each call, so both steps need that host type.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ACQAddViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.ACQAddABFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.ACQAddALFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.ACQAddBBFragment

/**
 * Creates [ACQAddViewPagerFragment] and configures its pagerSetup closure
 * with the AB / BB / AL pages; each page selection triggers an order
 * refresh via the [OrderActivity].
 *
 * The tab titles come from [AppFeature.featureName].
 */
class ACQAddViewPagerFragmentFactory(
    private val activity: AppCompatActivity
) {

    /**
     * The two activity calls run at once, before any pager exists. The three page fragments are
     * made once here and captured by the closure, which reuses these same instances whenever it
     * runs.
     */
    fun create(): ACQAddViewPagerFragment {
        showOrderLoading()
        refreshOrder()

        val abFragment = ACQAddABFragment()
        val bbFragment = ACQAddBBFragment()
        val alFragment = ACQAddALFragment()

        val fragment = ACQAddViewPagerFragment()
        // Pages and titles pair by index: 0 is AB with the Airtel title, 1 is BB with the
        // broadcaster title, 2 is AL with the a-la-carte title.
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf<Fragment>(abFragment, bbFragment, alFragment),
                arrayListOf(
                    AppFeature.AIRTEL_BUNDLE_SELECT.featureName,
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName
                )
            )
            // Refresh the order on every page select.
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                // The position is ignored, so each selection runs the same clear step.
                override fun onPageSelected(position: Int) = refreshOnPageSelected()

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            // With three pages, a limit of 2 keeps the other two pages in range from any position,
            // so all three stay attached while swiping.
            pager.offscreenPageLimit = 2
        }
        return fragment
    }

    /**
     * The unchecked cast throws ClassCastException if the activity is not an OrderActivity.
     */
    private fun showOrderLoading() = (activity as OrderActivity).setSearchVisible(true)

    private fun refreshOrder() = (activity as OrderActivity).clearSearchIfNotEmpty()

    /**
     * The page-selection handler used by the pager's listener.
     */
    private fun refreshOnPageSelected() = refreshOrder()
}
