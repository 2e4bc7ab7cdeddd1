/*
 * Builds the change-order cart pager with three tabs in this order: BBRemoveLocalFragment,
 * ALRemoveLocalFragment and VASRemoveLocalFragment. It hides the host activity's container first,
 * then hands back the pager.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.ALRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.BBRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.VASRemoveLocalFragment

class CHGMYOPCartFactory(private val activity: AppCompatActivity) {

    /**
     * The cast throws ClassCastException for any activity other than ChangeOrderActivity, so
     * create then fails before building anything.
     */
    private fun hideContainer() =
        (activity as ChangeOrderActivity).setContainerVisible(false)

    fun create(): ViewPagerFragment {
        hideContainer()

        val fragment = ViewPagerFragment()
        val bbFragment = BBRemoveLocalFragment()
        val alFragment = ALRemoveLocalFragment()
        val vasFragment = VASRemoveLocalFragment()

        // Titles pair with pages by index: the first title labels bbFragment and the "VAS" literal
        // labels vasFragment. Both lists must keep the same length and order.
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf(
                    bbFragment,
                    alFragment,
                    vasFragment
                ),
                arrayListOf(
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
                    "VAS"
                )
            )
        }

        return fragment
    }
}
