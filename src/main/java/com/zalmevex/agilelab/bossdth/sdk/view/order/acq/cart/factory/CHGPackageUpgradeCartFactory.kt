/*
 * Works like the three-tab change-order cart factory, but adds ABRemoveLocalFragment as the first
 * of four tabs. Every title comes from AppFeature except the last, which is "VAS". create hides
 * the ChangeOrderActivity container, then returns a ViewPagerFragment whose setup lambda puts the
 * adapter on that fragment's child fragment manager.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.ABRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.ALRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.BBRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.VASRemoveLocalFragment

class CHGPackageUpgradeCartFactory(private val activity: AppCompatActivity) {

    private fun hideContainer() =
        (activity as ChangeOrderActivity).setContainerVisible(false)

    fun create(): ViewPagerFragment {
        hideContainer()

        val fragment = ViewPagerFragment()
        val abFragment = ABRemoveLocalFragment()
        val bbFragment = BBRemoveLocalFragment()
        val alFragment = ALRemoveLocalFragment()
        val vasFragment = VASRemoveLocalFragment()

        // The four fragments are built once and captured by the lambda, so every run of the setup
        // reuses the same instances. Pages and titles still pair by index.
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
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
            // Keeps two pages on each side of the current one alive. From the first tab, tabs two
            // and three stay built, while the VAS tab may be torn down.
            pager.offscreenPageLimit = 2
        }

        return fragment
    }
}
