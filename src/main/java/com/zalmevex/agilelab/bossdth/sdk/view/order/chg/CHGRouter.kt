/*
 * Drives the change-order screens on top of Router's showFragment. Each open method writes a
 * toolbar title, then shows a fragment from an injected factory under a back stack tag. Add packs,
 * MYOP and package upgrade each chain three steps: the pager's navigate callback opens the cart,
 * and the cart's callback opens a newly constructed order summary fragment. Remove packs hands its
 * navigate callback to the caller instead. The pack-selection steps use the PACKS_ADD or
 * BROWSE_MOVIE feature ids as tags, and ChangeOrderActivity checks those tags to show its search
 * container.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.view.order.Router
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGAddPacksCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGBrowseMovieCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGMYOPCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGPackageUpgradeCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.CHGAddOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.CHGMYOPOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.CHGPackageUpgradeOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.CHGRemoveOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGAddPacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGBrowseMovieViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGMYOPPacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGPackageUpgradeViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGRemoveRemotePacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.ViewPacksViewPagerFragmentFactory

/**
 * Takes one factory per screen; the activity and app router are passed straight to Router.
 */
class CHGRouter(
    mActivity: AppCompatActivity,
    appRouter: AppRouter,
    private val chgAddPacksViewPagerFragmentFactory: CHGAddPacksViewPagerFragmentFactory,
    private val CHGPackageUpgradeViewPagerFragmentFactory: CHGPackageUpgradeViewPagerFragmentFactory,
    private val chgBrowseMovieViewPagerFragmentFactory: CHGBrowseMovieViewPagerFragmentFactory,
    private val chgmyopPacksViewPagerFragmentFactory: CHGMYOPPacksViewPagerFragmentFactory,
    private val viewPacksViewPagerFragmentFactory: ViewPacksViewPagerFragmentFactory,
    private val chgRemoveRemotePacksViewPagerFragmentFactory: CHGRemoveRemotePacksViewPagerFragmentFactory,
    private val chgAddPacksCartFactory: CHGAddPacksCartFactory,
    private val chgBrowseMovieCartFactory: CHGBrowseMovieCartFactory,
    private val chgPackageUpgradeCartFactory: CHGPackageUpgradeCartFactory,
    private val chgmyopCartFactory: CHGMYOPCartFactory
) : Router(mActivity, appRouter) {

    /**
     * The cart opens only when the pager fragment fires the callback that is wired here, before
     * the fragment is shown.
     */
    fun openAddPacks() {
        setTitle("Packs")
        showFragment(chgAddPacksViewPagerFragmentFactory.create().apply { setOnNavigate { openAddPacksCart() } }, AppFeature.PACKS_ADD.featureId)
    }

    private fun openAddPacksCart() {
        setTitle("Cart - Add Pack")
        // also hands back the created fragment, just as apply does above, so showFragment gets the
        // same object that received the callback.
        showFragment(chgAddPacksCartFactory.create().also { it.setOnNavigate { openAddPacksOrderSummary() } }, CHGPackageUpgradeCartFactory::class.java.name)
    }

    private fun openAddPacksOrderSummary() {
        setTitle("Order Summary - Add Packs")
        showFragment(CHGAddOrderSummaryFragment(), CHGAddOrderSummaryFragment::class.java.name)
    }

    /**
     * Public and with no navigate callback set, unlike the add, MYOP and upgrade carts, so nothing
     * further is chained from this cart here.
     */
    fun openBrowseMovieCart(){
        setTitle("Cart - Browse Movie")
        showFragment(chgBrowseMovieCartFactory.create(), CHGBrowseMovieCartFactory::class.java.name)
    }
    fun openBrowseMovie() {
        setTitle("Browse Movie")
        showFragment(chgBrowseMovieViewPagerFragmentFactory.create(), AppFeature.BROWSE_MOVIE.featureId)
    }

    /**
     * Tagged with the PACKS_ADD id, so the activity shows the search container for this step just
     * as for add packs.
     */
    fun openMyop() {
        setTitle("Packs")
        showFragment(chgmyopPacksViewPagerFragmentFactory.create().apply { setOnNavigate { openMyopCart() } }, AppFeature.PACKS_ADD.featureId)
    }

    private fun openMyopCart() {
        setTitle("Cart - MYOP")
        showFragment(chgmyopCartFactory.create().also { it.setOnNavigate { openMyopOrderSummary() } }, CHGPackageUpgradeCartFactory::class.java.name)
    }

    private fun openMyopOrderSummary() {
        setTitle("Order Summary - MYOP")
        showFragment(CHGMYOPOrderSummaryFragment(), CHGMYOPOrderSummaryFragment::class.java.name)
    }

    /**
     * Same three-step shape as openAddPacks: the pager's callback opens the upgrade cart, whose
     * callback opens the upgrade order summary.
     */
    fun openPackageUpgrade() {
        setTitle("Packs")
        showFragment(CHGPackageUpgradeViewPagerFragmentFactory.create().apply { setOnNavigate { openPackageUpgradeCart() } }, AppFeature.PACKS_ADD.featureId)
    }

    private fun openPackageUpgradeCart() {
        setTitle("Cart - Package Upgrade")
        showFragment(chgPackageUpgradeCartFactory.create().also { it.setOnNavigate { openPackageUpgradeOrderSummary() } }, CHGPackageUpgradeCartFactory::class.java.name)
    }

    private fun openPackageUpgradeOrderSummary() {
        setTitle("Order Summary - Package Upgrade")
        showFragment(
            CHGPackageUpgradeOrderSummaryFragment(),
            CHGPackageUpgradeOrderSummaryFragment::class.java.name
        )
    }

    /**
     * When the pager fires its navigate event, the caller's lambda runs instead of a fixed next
     * step, so the caller decides what follows.
     */
    fun openRemovePacks(navigateUponBusinessValidation: () -> Unit) {
        setTitle("Remove Packs")
        val fragment = chgRemoveRemotePacksViewPagerFragmentFactory.create()
        fragment.setOnNavigate {
            navigateUponBusinessValidation()
        }
        showFragment(fragment, CHGRemoveRemotePacksViewPagerFragmentFactory::class.java.name)
    }

    /**
     * Public entry for the remove summary, since openRemovePacks does not chain to it itself.
     */
    fun openRemovePacksOrderSummary() {
        setTitle("Order Summary - Remove Packs")
        showFragment(CHGRemoveOrderSummaryFragment(), CHGRemoveOrderSummaryFragment::class.java.name)
    }

    /**
     * The analytics flag is passed to the factory as is.
     */
    fun openViewPacks(activeSubscriptonsAnalytics: Boolean) {
        setTitle("View Packs")
        showFragment(viewPacksViewPagerFragmentFactory.create(activeSubscriptonsAnalytics), ViewPacksViewPagerFragmentFactory::class.java.name)
    }

    /**
     * Looks the title view up through the window's decor view on every call; a null title shows
     * empty text.
     */
    private fun setTitle(title: String?) {
        activity.window.decorView.findViewById<TextView>(R.id.Z7).text = title
    }
}
