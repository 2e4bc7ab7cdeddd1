package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.CHGAddALFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.CHGAddBBFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.CHGAddVASFragment

/**
 * Creates a [ViewPagerFragment] for the CHG "MYOP" flow — a 3-page
 * tab layout covering the BB page, the AL (A La Carta) page, and
 * the VAS page.
 *
 * The BB page is given the flow type "MYOP" via [CHGAddBBFragment.setFlowType].
 * Each page selection triggers an order refresh via the [ChangeOrderActivity].
 */
class CHGMYOPPacksViewPagerFragmentFactory(
    private val activity: AppCompatActivity
) {

    /**
     * Must be called from a ChangeOrderActivity; the helpers cast to it and throw
     * ClassCastException otherwise.
     */
    fun create(): ViewPagerFragment {
        showOrderLoading()
        refreshOrder()

        // Same three pages as the "Add Packs" flow; the only difference is the "MYOP" flow type
        // given to the BB page before it is attached.
        val bbFragment = CHGAddBBFragment().apply { flowType = "MYOP" }
        val alFragment = CHGAddALFragment()
        val vasFragment = CHGAddVASFragment()

        val fragment = ViewPagerFragment()
        // Fragment and title lists are paired by index: BB, AL, VAS; keep both in the same order
        // and length.
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf<Fragment>(bbFragment, alFragment, vasFragment),
                arrayListOf(
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
                    "VAS"
                )
            )
            // Refresh the order on every page select.
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Only onPageSelected does work; scroll and state callbacks are deliberately empty
                // so partial drags do not clear the query.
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
     * Casts on each call rather than holding a typed reference, so a wrong host fails only when
     * this runs.
     */
    private fun showOrderLoading() = (activity as ChangeOrderActivity).setContainerVisible(true)

    private fun refreshOrder() = (activity as ChangeOrderActivity).clearQuery()

    /**
     * The page-selection handler used by the pager's listener.
     */
    private fun refreshOnPageSelected() = refreshOrder()
}
