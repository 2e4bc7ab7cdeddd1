/*
 * Hides the ChangeOrderActivity container and returns a pager fragment with one page, a
 * PPVRemoveLocalFragment under the tab "Movie". Any other activity type fails the cast with
 * ClassCastException.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.EventType
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.PPVRemoveLocalFragment

/**
 * The cart of the browse-movie flow: one page with the movies picked. The activity must be a
 * ChangeOrderActivity.
 */
class CHGBrowseMovieCartFactory(private val activity: AppCompatActivity) {

    fun create(): ViewPagerFragment {
        (activity as ChangeOrderActivity).setContainerVisible(false)

        val fragment = ViewPagerFragment()
        val movieFragment = PPVRemoveLocalFragment()
        // CART_MOVIE is not BROWSE_MOVIE, so the proceed button would run onNavigate. This factory
        // sets none, so the button stays hidden.
        fragment.setEventType(EventType.CART_MOVIE)
        // Runs later, in the fragment's initView, and uses that fragment's childFragmentManager.
        fragment.setPagerSetup { pager ->
            pager.adapter = ViewPagerAdapter(
                fragment.childFragmentManager,
                arrayListOf(movieFragment),
                arrayListOf("Movie")
            )
        }
        return fragment
    }
}
