/*
 * Builds a three-tab ViewPagerFragment for removing broadcaster, à la carte and VAS packs from a
 * ChangeOrderActivity. Unlike the upgrade factory, it never clears the query. It also hides the
 * activity's container from inside the pager setup block rather than directly in create.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.CHGRemoveRemoteALFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.BBRemoveRemoteFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.VASRemoveRemoteFragment

/**
 * Requires a ChangeOrderActivity, since the cast in disableOrderEditing throws ClassCastException
 * for any other activity.
 */
class CHGRemoveRemotePacksViewPagerFragmentFactory(private val activity: AppCompatActivity) {

    private fun disableOrderEditing() {
        (activity as ChangeOrderActivity).setContainerVisible(false)
    }

    fun create(): ViewPagerFragment {
        val fragment = ViewPagerFragment()
        val bbFragment = BBRemoveRemoteFragment()
        val alFragment = CHGRemoveRemoteALFragment()
        val vasFragment = VASRemoveRemoteFragment()
        fragment.setPagerSetup {
            it.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf(
                    bbFragment,
                    alFragment,
                    vasFragment,
                ),
                arrayListOf(
                    AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
                    AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
                    "VAS",
                )
            )
            // With three pages the farthest page is only two away, so a limit of 3 keeps every
            // page alive at once.
            it.offscreenPageLimit = 3
            // Runs as part of the setup block, so the container is hidden whenever that block
            // runs, not when create returns.
            disableOrderEditing()
        }
        return fragment
    }
}
