package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.CHGAddPPVFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.EventType

/**
 * Creates a [ViewPagerFragment] for the CHG "Browse Movie" flow — a
 * single-page PPV browser hosting [CHGAddPPVFragment].
 *
 * The outer fragment is set to [EventType.BROWSE_MOVIE], and its
 * selection-requested callback forwards to
 * [CHGAddPPVFragment.observeSelection]. Each page selection triggers an
 * order refresh via the [ChangeOrderActivity].
 */
class CHGBrowseMovieViewPagerFragmentFactory(
    private val activity: AppCompatActivity
) {

    /**
     * Unlike the other factories, refreshOrder is not called here; the query is cleared only when
     * a page is selected.
     */
    fun create(): ViewPagerFragment {
        showOrderLoading()

        val orderFragment = CHGAddPPVFragment()

        val fragment = ViewPagerFragment()
        // Event type and selection callback are set before the pager setup, so both are in place
        // by the time the pager is built.
        fragment.setEventType(EventType.BROWSE_MOVIE)
        // Captures this orderFragment instance; the callback reaches the same fragment that is put
        // into the adapter below.
        fragment.setOnSelectionRequested { orderFragment.observeSelection() }
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf<Fragment>(orderFragment),
                arrayListOf("Movie")
            )
            // With a single page, onPageSelected is unlikely to fire from user swipes, so the
            // query is seldom cleared here.
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) = refreshOnPageSelected()

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        }
        return fragment
    }

    /**
     * Casts on each call; a host that is not a ChangeOrderActivity throws ClassCastException.
     */
    private fun showOrderLoading() = (activity as ChangeOrderActivity).setContainerVisible(true)

    private fun refreshOrder() = (activity as ChangeOrderActivity).clearQuery()

    /**
     * The page-selection handler used by the pager's listener.
     */
    private fun refreshOnPageSelected() = refreshOrder()
}
