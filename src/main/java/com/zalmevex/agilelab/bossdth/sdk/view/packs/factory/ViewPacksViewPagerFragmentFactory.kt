/*
 * Builds a ViewPagerFragment that shows four pack pages, plus a fifth movie page when create is
 * called with withMovie true. Paging is turned off on the fragment before the pager is set up. The
 * pager setup block installs the adapter and hides the ChangeOrderActivity's container, the same
 * way the remove factory does.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.ViewABFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.ViewALFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.ViewBBFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.ViewPPVFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.ViewVASFragment

class ViewPacksViewPagerFragmentFactory(private val activity: AppCompatActivity) {

    private fun disableOrderEditing() {
        (activity as ChangeOrderActivity).setContainerVisible(false)
    }

    fun create(withMovie: Boolean): ViewPagerFragment {
        val fragment = ViewPagerFragment()
        fragment.setPagingEnabled(false)
        val abFragment = ViewABFragment()
        val bbFragment = ViewBBFragment()
        val alFragment = ViewALFragment()
        val vasFragment = ViewVASFragment()
        // The explicit Fragment element type lets a ViewPPVFragment be appended below. The titles
        // list must grow in step so that index i still pairs each fragment with its title.
        val packFragment = arrayListOf<Fragment>(
            abFragment,
            bbFragment,
            alFragment,
            vasFragment,
        )
        val packTitles = arrayListOf(
            AppFeature.AIRTEL_BUNDLE_SELECT.featureName,
            AppFeature.BROADCASTER_BUNDLE_SELECT.featureName,
            AppFeature.A_LA_CARTA_BUNDLE_SELECT.featureName,
            "VAS",
            )
        // With withMovie true there are five pages, and index 4 is titled "MOVIE"; with false
        // there are four.
        if (withMovie) {
            packFragment.add(ViewPPVFragment())
            packTitles.add("MOVIE")
        }
        fragment.setPagerSetup {
            it.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                packFragment,
                packTitles
            )
            // Retains pages up to two away from the current one; with five pages, the movie page
            // at index 4 is not kept while page 0 is shown.
            it.offscreenPageLimit = 2
            disableOrderEditing()
        }
        fragment.setOnRefresh {

        }
        return fragment
    }

}
