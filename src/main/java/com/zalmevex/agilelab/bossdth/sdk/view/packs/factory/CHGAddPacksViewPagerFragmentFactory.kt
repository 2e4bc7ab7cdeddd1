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
 * Creates a [ViewPagerFragment] for the CHG "Add Packs" flow — a 3-page
 * tab layout covering the BB page, the AL (A La Carta) page, and
 * the VAS page.
 *
 * The BB page is given the flow type "ADD" via [CHGAddBBFragment.setFlowType].
 * Each page selection triggers an order refresh via the [ChangeOrderActivity].
 */
class CHGAddPacksViewPagerFragmentFactory(
    private val activity: AppCompatActivity
) {

    /**
     * Must be called from a ChangeOrderActivity; the helpers cast to it and throw
     * ClassCastException otherwise.
     */
    fun create(): ViewPagerFragment {
        showOrderLoading()
        refreshOrder()

        // setFlowType runs before the fragment is handed to the adapter, so the BB page already
        // has "ADD" when the pager first creates its view.
        val bbFragment = CHGAddBBFragment().apply { flowType = "ADD" }
        val alFragment = CHGAddALFragment()
        val vasFragment = CHGAddVASFragment()

        val fragment = ViewPagerFragment()
        // Pages and titles are matched by index: BB, AL, VAS against the two feature names and the
        // literal "VAS"; reordering one list without the other mislabels the tabs.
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
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                // Only selection refreshes; scroll callbacks are no-ops, so dragging without
                // settling on a new page clears nothing.
                override fun onPageSelected(position: Int) = refreshOnPageSelected()

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        }
        return fragment
    }

    /**
     * Runs before any page exists, so the container is visible from the moment the fragment is
     * returned.
     */
    private fun showOrderLoading() = (activity as ChangeOrderActivity).setContainerVisible(true)

    private fun refreshOrder() = (activity as ChangeOrderActivity).clearQuery()

    /**
     * The page-selection handler used by the pager's listener.
     */
    private fun refreshOnPageSelected() = refreshOrder()
}
