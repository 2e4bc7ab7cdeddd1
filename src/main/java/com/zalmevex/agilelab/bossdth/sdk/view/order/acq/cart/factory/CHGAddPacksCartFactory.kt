package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.ALRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.BBRemoveLocalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.VASRemoveLocalFragment

/**
 * The cart of the add-packs flow: the packs picked on the BB, AL and VAS pages, one page each,
 * in the order of the add-packs pager. The activity must be a ChangeOrderActivity.
 */
class CHGAddPacksCartFactory(private val activity: AppCompatActivity) {

    fun create(): ViewPagerFragment {
        (activity as ChangeOrderActivity).setContainerVisible(false)

        val fragment = ViewPagerFragment()
        val bbFragment = BBRemoveLocalFragment()
        val alFragment = ALRemoveLocalFragment()
        val vasFragment = VASRemoveLocalFragment()
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf(bbFragment, alFragment, vasFragment),
                arrayListOf(
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
                    "VAS"
                )
            )
            pager.offscreenPageLimit = 2
        }
        return fragment
    }
}
