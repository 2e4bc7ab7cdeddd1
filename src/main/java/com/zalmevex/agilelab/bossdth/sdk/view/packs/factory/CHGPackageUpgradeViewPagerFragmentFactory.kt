/*
 * Builds the package-upgrade tab screen for a ChangeOrderActivity. create first shows the
 * activity's container and clears its query, then returns a ViewPagerFragment whose pager setup
 * block installs four pages with their titles. Every page change clears the query again through
 * the same activity, so that activity is the shared state the pages and this factory act on.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.CHGPackageUpgradeABFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.CHGAddALFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.CHGAddBBFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.CHGAddVASFragment

/**
 * The activity passed in must be a ChangeOrderActivity, because both private helpers cast it and
 * any other activity makes the cast throw ClassCastException.
 */
class CHGPackageUpgradeViewPagerFragmentFactory(private val activity: AppCompatActivity) {
    private fun enableOrderEditing() {
        (activity as ChangeOrderActivity).setContainerVisible(true)
    }

    private fun resetOrder() {
        (activity as ChangeOrderActivity).clearQuery()
    }

    fun create(): ViewPagerFragment {
        // These two calls run at once when create is called, before the returned fragment or its
        // pager exists.
        enableOrderEditing()
        resetOrder()
        val fragment = ViewPagerFragment()
        val abFragment = CHGPackageUpgradeABFragment()
        val bbFragment = CHGAddBBFragment()
        // Only the broadcaster page is given this flow type; the other three pages keep their
        // defaults.
        bbFragment.flowType = "PKG_UPGD"
        val alFragment = CHGAddALFragment()
        val vasFragment = CHGAddVASFragment()
        fragment.setPagerSetup {
            // Fragments and titles go in as two lists in matching order, four each, so the title
            // for a page sits at the same index as its fragment.
            it.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf(
                    abFragment,
                    bbFragment,
                    alFragment,
                    vasFragment
                ),
                arrayListOf(
                    AppFeature.AIRTEL_BUNDLE_SELECT.featureName,
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
                    "VAS"
                )
            )
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each tab switch calls clearQuery on the activity, the same step create ran
                // before the pager was built.
                override fun onPageSelected(position: Int) {
                    resetOrder()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Keeps up to two pages on each side of the current one alive; from page 0, pages 1
            // and 2 are kept and page 3 (VAS) is not.
            it.offscreenPageLimit = 2
        }
        return fragment
    }
}
